/*
 * Groups a list of activityRuleConfigVOBean entries into one activity rule object.
 */
package com.zalsarel.deepspeekznai.bean

data class ActivityRuleBean(
    var activityRuleConfigVOList: ArrayList<activityRuleConfigVOBean>,
)
