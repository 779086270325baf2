/*
 * Response model that extends PublicData with a nested Data object holding five int mode flags.
 * Each flag starts at 0 and changes only through its setter or reflection. The getters return the
 * raw ints, so any meaning of nonzero values is up to the caller.
 */
package com.renbevio.gaotiehcpcxs.bean;

import com.hfd.common.model.PublicData;

public class DeviceInfo extends PublicData {
    /**
     * Null until setData is called, so callers must check it before reading any flag.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating a Data in code requires an enclosing DeviceInfo
     * instance.
     */
    public class Data{
        int haveSimMode = 0;
        int developerMode = 0;
        int developerUsbMode = 0;
        int vpnMode = 0;
        int agreementTimeoutMode = 0;

        public int getHaveSimMode() {
            return haveSimMode;
        }

        public void setHaveSimMode(int haveSimMode) {
            this.haveSimMode = haveSimMode;
        }

        public int getDeveloperMode() {
            return developerMode;
        }

        public void setDeveloperMode(int developerMode) {
            this.developerMode = developerMode;
        }

        public int getDeveloperUsbMode() {
            return developerUsbMode;
        }

        public void setDeveloperUsbMode(int developerUsbMode) {
            this.developerUsbMode = developerUsbMode;
        }

        public int getVpnMode() {
            return vpnMode;
        }

        public void setVpnMode(int vpnMode) {
            this.vpnMode = vpnMode;
        }

        public int getAgreementTimeoutMode() {
            return agreementTimeoutMode;
        }

        public void setAgreementTimeoutMode(int agreementTimeoutMode) {
            this.agreementTimeoutMode = agreementTimeoutMode;
        }
    }
}
