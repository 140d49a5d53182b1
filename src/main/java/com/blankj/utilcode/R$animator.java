/*
 * Holds int constants that identify animator resources, so code can refer to each animation or
 * state-list animator by field name instead of a raw number; the class carries only values.
 */
package com.blankj.utilcode;

public final class R$animator {
        /**
         * The private constructor stops instantiation, so the fields are only read statically.
         */
        private R$animator() {}

        public static final int design_appbar_state_list_animator = 2130837504;

        public static final int design_fab_hide_motion_spec = 2130837505;

        public static final int design_fab_show_motion_spec = 2130837506;

        public static final int mtrl_btn_state_list_anim = 2130837518;

        public static final int mtrl_btn_unelevated_state_list_anim = 2130837519;

        public static final int mtrl_chip_state_list_anim = 2130837521;

        public static final int mtrl_fab_hide_motion_spec = 2130837527;

        public static final int mtrl_fab_show_motion_spec = 2130837528;

        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837529;

        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837530;
    }
