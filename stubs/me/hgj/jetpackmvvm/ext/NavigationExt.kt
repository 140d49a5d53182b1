// Stand-in for JetpackMvvm's nav() extension (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation host this fragment is in. */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)
