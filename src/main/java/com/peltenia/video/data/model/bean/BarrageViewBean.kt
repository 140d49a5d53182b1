package com.peltenia.video.data.model.bean

import java.io.Serializable

class BarrageViewBean(
    var userName: String,//用户名
    var amount: String, //金额
    var headPictureId: Any, //头像id 或者路径
    var isMine: Boolean = false //是否是自己的金额

) : Serializable
