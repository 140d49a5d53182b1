/*
 * Pairs a rule type with rule content; both strings are required, with no defaults, and unlike the
 * other beans it is not Serializable.
 */
package com.zalsarel.deepspeekznai.bean

data class activityRuleConfigVOBean(var ruleType: String, var ruleContent: String)
