/*
 * Mutable configuration tree with a version and an address ID above a list of product modes, each
 * holding effective conditions and usual configs. Every field is a nullable var defaulting to
 * null, except systemTime, which starts at 0L, and appListScenes, which starts as an empty list,
 * so readers must null-check nearly every value. Nothing here computes or validates anything. The
 * classes only nest as config, then mode, then condition or usual config, and a condition in turn
 * holds per-product-line app counts and start and end time-of-day parts.
 */
package com.yy.common.safe.bean

class XiaobaiConfigBean {
    var configVersion: Int? = null
    var addrId: String? = null
    /**
     * Null and an empty list are distinct states here, so code walking the modes must handle both.
     */
    var productModeConfigs: List<ProductModeConfigsDTO>? = null
    var systemTime: Long = 0L

    class ProductModeConfigsDTO {
        var id: Int? = null
        var name: String? = null
        var modeType: Int? = null
        var effectiveConditions: List<EffectiveConditionsDTO>? = null
        var usualConfigs: List<UsualConfigsDTO>? = null

        //产品模式截图轮询间隔
        var screenshotPollingInterval: Int? = null

        //产品模式截图有效期
        var screenshotPeriodOfValidity: Int? = null

        class EffectiveConditionsDTO {
            var id: Int? = null
            var name: String? = null
            var attributeStatus: Int? = null
            var allAppNum: Int? = null
            var appNumRelationType: Int? = null
            var frontBackstageSwitchInterval: Int? = null
            var frontBackstageSwitchTimes: Int? = null
            var frontBackstageSwitchQuicklyInterval: Int? = null
            var frontBackstageSwitchQuicklyTimes: Int? = null
            var frontBackstageSwitchQuicklyTime: Int? = null
            var effectiveConditionRelationType: Int? = null
            var productLineAppConditions: List<ProductLineAppConditionsList>? = null
            var startOperativeTime: StartOperativeTimeDTO? = null
            var endOperativeTime: EndOperativeTimeDTO? = null
            var networkStatus: Int? = null

            var multipleInstall: Int? = null
            var multipleInstallSum: Int? = null
            var multipleInstallTimes: Int? = null
            var multipleInstallInterval: Int? = null

            //行为场景
            var behaviorSceneRelationType: Int? = null
            var behaviorScenes: List<Int>? = null
            //主端状态
            var deviceStatus: List<Int>? = null
            var deviceStatusRelationType: Int? = null
            var usualConfigId: Int? = null
            /**
             * Unlike its siblings, this list is non-null and starts as an empty ArrayList, so a
             * freshly built condition can be iterated without a null check.
             */
            var appListScenes: List<Int> = arrayListOf();
            var riskLevel: List<Int>? = null
            var templateId: List<Int>? = null
            var multipleInstallAllApp: Int? = null


            class ProductLineAppConditionsList {
                var productLine: String? = null
                var num: Int? = null
            }

            /**
             * Start and end times are separate classes with identical hour, minute, second and
             * nano fields, so one cannot be passed where the other is expected.
             */
            class StartOperativeTimeDTO {
                var hour: Int? = null
                var minute: Int? = null
                var second: Int? = null
                var nano: Int? = null

            }

            class EndOperativeTimeDTO {
                var hour: Int? = null
                var minute: Int? = null
                var second: Int? = null
                var nano: Int? = null
            }
        }

        /**
         * Each list of special values may be null independently of the others.
         */
        class UsualConfigsDTO {

            var id: Int? = null
            var name: String? = null
            var specialAddrs: List<String>? = null
            var specialAndroidIds: List<String>? = null
            var specialImeis: List<String>? = null
            var specialOaids: List<String>? = null
            var specialPackageNames: List<String>? = null
            var specialIps: List<String>? = null
            var specialWifiNames: List<String>? = null

        }
    }
}
