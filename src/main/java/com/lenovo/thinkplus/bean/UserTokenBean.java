/*
 * Holds a registration flag, a token string and a nested UserInfoBean of profile fields for one
 * user. Both levels are plain getters and setters: nothing is validated or derived, so each getter
 * returns exactly the reference or value last set. Most of the nested type's fields are typed
 * Object, so the runtime type of each depends on whatever value was assigned to it.
 */
package com.lenovo.thinkplus.bean;

public class UserTokenBean {

    /**
     * The flag starts false while token and userInfo start null, so an unfilled instance reads as
     * unregistered with no token.
     */
    private boolean isRegistered;
    private String token;
    private UserInfoBean userInfo;

    /**
     * Returns null until setUserInfo is called, so reading a nested field through it without a
     * check throws NullPointerException.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The accessor names add is and set to the whole field name isRegistered, giving
     * isIsRegistered and setIsRegistered.
     */
    public boolean isIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is stored as given; an empty or null token is accepted.
     */
    public void setToken(String token) {
        this.token = token;
    }


    /**
     * createTime and updateTime are primitive longs, id, name, loginName, position and one further
     * id field are Strings, and every other field is typed Object.
     */
    public static class UserInfoBean {

        /**
         * Both times default to 0 when never set, so 0 cannot be told apart from a missing value;
         * this class fixes no unit for them.
         */
        private long createTime;
        private long updateTime;
        private String id;
        private String name;
        private String loginName;
        /**
         * Object-typed fields accept any value, including null; a reader must test the runtime
         * type before casting, since a wrong cast throws ClassCastException.
         */
        private Object industry;
        private String lenovoId;
        private Object telephone;
        private Object extensionNumber;
        private Object email;
        private Object describe;
        private String position;
        private Object enterpriseNumber;
        private Object enterpriseId;
        private Object status;
        /**
         * Although the name suggests a list, departIdList is typed Object and must be cast to
         * whatever type was stored.
         */
        private Object departIdList;
        private Object officeAddress;
        private Object entryTime;
        private Object nativePlace;
        private Object idNumber;
        private Object dateOfbirth;
        private Object gender;
        private Object national;
        private Object bankCardNumber;
        private Object openingBank;
        private Object highestSchoolRecord;
        private Object major;
        private Object university;
        private Object graduationTime;
        private Object emergencyContact;
        private Object contactRelationship;
        private Object emergencyPersonContactNumber;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * id is a String while enterpriseId is an Object, so the two cannot be compared directly
         * without a conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public Object getIndustry() {
            return industry;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public String getLenovoId() {
            return lenovoId;
        }

        public void setLenovoId(String lenovoId) {
            this.lenovoId = lenovoId;
        }

        /**
         * Getters for Object fields return the stored reference itself, so changing a returned
         * mutable object also changes what this bean holds.
         */
        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getExtensionNumber() {
            return extensionNumber;
        }

        public void setExtensionNumber(Object extensionNumber) {
            this.extensionNumber = extensionNumber;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getDescribe() {
            return describe;
        }

        public void setDescribe(Object describe) {
            this.describe = describe;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public Object getEnterpriseNumber() {
            return enterpriseNumber;
        }

        public void setEnterpriseNumber(Object enterpriseNumber) {
            this.enterpriseNumber = enterpriseNumber;
        }

        public Object getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(Object enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getDepartIdList() {
            return departIdList;
        }

        public void setDepartIdList(Object departIdList) {
            this.departIdList = departIdList;
        }

        public Object getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(Object officeAddress) {
            this.officeAddress = officeAddress;
        }

        public Object getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(Object entryTime) {
            this.entryTime = entryTime;
        }

        public Object getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(Object nativePlace) {
            this.nativePlace = nativePlace;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public Object getDateOfbirth() {
            return dateOfbirth;
        }

        public void setDateOfbirth(Object dateOfbirth) {
            this.dateOfbirth = dateOfbirth;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getNational() {
            return national;
        }

        public void setNational(Object national) {
            this.national = national;
        }

        public Object getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(Object bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public Object getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(Object openingBank) {
            this.openingBank = openingBank;
        }

        public Object getHighestSchoolRecord() {
            return highestSchoolRecord;
        }

        public void setHighestSchoolRecord(Object highestSchoolRecord) {
            this.highestSchoolRecord = highestSchoolRecord;
        }

        public Object getMajor() {
            return major;
        }

        public void setMajor(Object major) {
            this.major = major;
        }

        public Object getUniversity() {
            return university;
        }

        public void setUniversity(Object university) {
            this.university = university;
        }

        public Object getGraduationTime() {
            return graduationTime;
        }

        public void setGraduationTime(Object graduationTime) {
            this.graduationTime = graduationTime;
        }

        public Object getEmergencyContact() {
            return emergencyContact;
        }

        public void setEmergencyContact(Object emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public Object getContactRelationship() {
            return contactRelationship;
        }

        public void setContactRelationship(Object contactRelationship) {
            this.contactRelationship = contactRelationship;
        }

        public Object getEmergencyPersonContactNumber() {
            return emergencyPersonContactNumber;
        }

        /**
         * Like every setter here, this overwrites without checks, and passing null clears the
         * value.
         */
        public void setEmergencyPersonContactNumber(Object emergencyPersonContactNumber) {
            this.emergencyPersonContactNumber = emergencyPersonContactNumber;
        }
    }
}
