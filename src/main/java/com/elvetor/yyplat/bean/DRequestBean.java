package com.elvetor.yyplat.bean;

/**
 * yy_plat ad request: the device and what is asked for.
 */
public class DRequestBean {

    /**
     * Both fields stay null until set, and nothing here checks them.
     */
    private DeviceDTO device;
    private ImpDTO imp;

    public DeviceDTO getDevice() {
        return device;
    }

    public void setDevice(DeviceDTO device) {
        this.device = device;
    }

    public ImpDTO getImp() {
        return imp;
    }

    public void setImp(ImpDTO imp) {
        this.imp = imp;
    }
}
