/*
 * Holds the parsed form of a JSON object for Gson: @SerializedName ties the fields to the keys
 * ad_settings and last_update, and the nested AdSettingsDTO reads four flag keys inside
 * ad_settings.
 */
package com.branolio.shjbk.bean;

import com.google.gson.annotations.SerializedName;

public class KaigaunDataBean {
    @SerializedName("ad_settings")
    private AdSettingsDTO adSettings;
    @SerializedName("last_update")
    private String lastUpdate;

    public AdSettingsDTO getAdSettings() {
        return adSettings;
    }

    public void setAdSettings(AdSettingsDTO adSettings) {
        this.adSettings = adSettings;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * The flags are boxed Boolean, so a key missing from the JSON leaves its getter returning
     * null; unboxing that straight into a boolean throws NullPointerException, so callers must
     * check for null first.
     */
    public static class AdSettingsDTO {
        @SerializedName("kaiping")
        private Boolean kaiping;
        @SerializedName("chaping")
        private Boolean chaping;
        @SerializedName("banner")
        private Boolean banner;
        @SerializedName("kaiguan")
        private Boolean kaiguan;

        public Boolean getKaiping() {
            return kaiping;
        }

        public void setKaiping(Boolean kaiping) {
            this.kaiping = kaiping;
        }

        public Boolean getChaping() {
            return chaping;
        }

        public void setChaping(Boolean chaping) {
            this.chaping = chaping;
        }

        public Boolean getBanner() {
            return banner;
        }

        public void setBanner(Boolean banner) {
            this.banner = banner;
        }

        public Boolean getKaiguan() {
            return kaiguan;
        }

        public void setKaiguan(Boolean kaiguan) {
            this.kaiguan = kaiguan;
        }
    }
}
