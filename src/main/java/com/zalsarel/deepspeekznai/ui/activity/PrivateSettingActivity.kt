/*
 * Hosts PrivateSettingFragment: start() launches the activity with an empty extras Bundle, and
 * initView() makes the status bar transparent, calls intClick(), then places a new fragment into
 * R.id.container.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.ui.fragment.PrivateSettingFragment
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityPrivateSettingBinding
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PrivateSettingActivity : BaseActivity1<MainViewModel, ActivityPrivateSettingBinding>(){

    companion object {
        const val TAG =  "PrivateSettingActivity"
        fun start(context: Context) {
            val intent = Intent(context, PrivateSettingActivity::class.java)
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any exception during setup is printed and swallowed, so the screen may open without its
        // fragment instead of crashing.
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            val fragment = PrivateSettingFragment()
            fragment.arguments = Bundle()
            // replace() swaps out whatever the container already holds, so a recreated activity
            // ends up showing the newly built fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

   fun intClick(){
       try{
           setOnclickNoRepeat {

           }
       }catch (e:Exception){
           e.printStackTrace()
       }
   }

}
