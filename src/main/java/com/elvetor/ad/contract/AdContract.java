package com.elvetor.ad.contract;

/**
 * The ad-stack config request: the presenter asks, the view hears the outcome.
 */
public interface AdContract {
    interface View {
        /**
         * The two outcomes of qryAdConfigList.
         */
        void onAdSuccess();

        void onAdFail(String msg);
    }

    interface Presenter {
        void qryAdConfigList();
    }
}
