/*
 * Holds one passenger's name, ID number, phone and ID type, plus a selection flag used by the
 * list, and builds masked ID and phone strings for display. The storage helper writes it to JSON
 * with Gson. The flag is not transient, so it is saved and restored along with the other fields.
 */
package com.renbevio.gaotiehcpcxs.fragment.seatPersion.bean;

import java.io.Serializable;

public class PassengerInfo implements Serializable {
    private String name;           // 乘坐人
    private String idCard;         // 证件号码
    private String phone;          // 用户手机号
    private String idType;         // 证件类型

    private boolean isSelected;    // 选中状态

    /**
     * This constructor leaves name, ID and phone null and gives the ID type the same default as
     * the other constructor.
     */
    public PassengerInfo() {
        this.idType = "中国居民身份证";
    }

    public PassengerInfo(String name, String idCard, String phone) {
        this.name = name;
        this.idCard = idCard;
        this.phone = phone;
        this.idType = "中国居民身份证";
        this.isSelected = false;
    }

    // Getters and Setters
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getIdType() { return idType; }
    public void setIdType(String idType) { this.idType = idType; }

    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }

    // 获取隐藏的证件号码（用于显示）
    public String getHiddenIdCard() {
        // Null, or an ID under 8 characters, is returned unmasked. Otherwise the first 6 and last
        // 4 characters are kept with a fixed 8 stars between them, so the masked form is always 18
        // characters long whatever the real length.
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        String prefix = idCard.substring(0, 6);
        String suffix = idCard.substring(idCard.length() - 4);
        return prefix + "********" + suffix;
    }

    // 获取隐藏的手机号（用于显示）
    public String getHiddenPhone() {
        // Only 11-character numbers are masked. Characters 0–2 and 7–10 are kept and 3–6 become
        // four stars. Any other length, or null, is returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
