/*
 * Holds one user's profile as a LitePal table row through DataSupport, and as a Serializable
 * object that can travel whole through Java serialization. Rows are keyed by the one field marked
 * unique, while id and letter are kept out of the table. Besides the profile strings it carries
 * several flags and counters; some of these start at non-default values, such as isCheck set to
 * true and numberUser set to "0". An AddOrSubtract value, with its int-code lookup, records one of
 * three operations for the user.
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * Because the class is Serializable, every non-transient field's runtime value must itself be
 * serializable for writeObject to succeed. That includes the contents of the two lists.
 */
public class LoginUserInfoBean extends DataSupport implements PinyinBean, Serializable {

    private String departName;
    private String type;
    private String userId;
    private String userName;
    private String userNameEn;
    private String addressBookId;
    private boolean external;
    private String createTime;
    private String updateTime;
    /**
     * This field is excluded from the LitePal table. Rows read back from the database therefore
     * have a null id until setId is called.
     */
    @Column(ignore = true)
    private String id;
    private String name;
    private String loginName;
    /**
     * This is the table's unique column. A second row with the same value violates the constraint,
     * so a user already stored has to be updated in place rather than saved again.
     */
    @Column(unique = true)
    private String lenovoId;
    private String contactLenovoId;
    private String telephone;
    private String email;
    private String describe;
    private String position;
    private String enterpriseNumber;
    private String enterpriseId;
    private String departNames;
    /**
     * The setters store the lists by reference and the getters return the same object. Changes
     * made through either side therefore show up in this bean.
     */
    private List<String> departIdList;
    /**
     * With an is-prefixed field and accessors named isAdmin() and setAdmin, bean-property tools
     * call this property admin, while field-based tools call it isAdmin. The same split applies to
     * isCheck, isAuthorized, isCeo and isOrganizer.
     */
    private boolean isAdmin;
    /**
     * This field is not stored, so it is null after a load until something sets it.
     */
    @Column(ignore = true)
    private String letter;
    private boolean select;
    /**
     * It starts as true, unlike the other flags, so a new instance counts as checked until
     * setCheck(false) is called.
     */
    private boolean isCheck = true;
    private boolean isAuthorized;
    private String organization;
    private boolean isCeo;
    private boolean isOrganizer = false;
    /**
     * These are two counters of different types: number starts at 0 and numberUser starts as the
     * text "0". Neither setter updates the other, so keeping them in step is up to the caller.
     */
    private int number = 0;
    private String numberUser = "0";
    private String requestType;
    private String alias;
    /**
     * It defaults to 0 when never set.
     */
    private int join = 0;

    /**
     * This is null until set. AddOrSubtract.match turns an int code into a constant.
     */
    private AddOrSubtract addOrSubtract;
    private List<EnterpriseUserBean> groupUserlist;
    private String industry;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getContactLenovoId() {
        return contactLenovoId;
    }

    public void setContactLenovoId(String contactLenovoId) {
        this.contactLenovoId = contactLenovoId;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public AddOrSubtract getAddOrSubtract() {
        return addOrSubtract;
    }

    public void setAddOrSubtract(AddOrSubtract addOrSubtract) {
        this.addOrSubtract = addOrSubtract;
    }

    public List<EnterpriseUserBean> getGroupUserlist() {
        return groupUserlist;
    }

    public void setGroupUserlist(List<EnterpriseUserBean> groupUserlist) {
        this.groupUserlist = groupUserlist;
    }

    public String getNumberUser() {
        return numberUser;
    }

    public void setNumberUser(String numberUser) {
        this.numberUser = numberUser;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Each constant carries a fixed int code: ADD is 0, SUBTRACT is 1 and INVITE is 2.
     */
    public enum AddOrSubtract{
        ADD(0),SUBTRACT(1),INVITE(2);
        private int value;

        AddOrSubtract(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * It scans values() in order and returns the first constant whose code equals r. Any code
         * without a match falls back to INVITE. So match(1) gives SUBTRACT, while match(5) and
         * match(-1) both give INVITE, which is indistinguishable from the result of match(2).
         */
        public static AddOrSubtract match(int r) {
            AddOrSubtract[] addOrSubtracts = values();
            for (AddOrSubtract addOrSubtract : addOrSubtracts) {
                if (addOrSubtract.value() == r) {
                    return addOrSubtract;
                }
            }
            return INVITE;
        }
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }


    public String getOrganization() {
        return organization;
    }


    public void setOrganization(String organization) {
        this.organization = organization;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddressBookId() {
        return addressBookId;
    }

    public void setAddressBookId(String addressBookId) {
        this.addressBookId = addressBookId;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public String getDepartNames() {
        return departNames;
    }

    public void setDepartNames(String departNames) {
        this.departNames = departNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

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

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEnterpriseNumber() {
        return enterpriseNumber;
    }

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }


    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public void setOrganizer(boolean organizer) {
        isOrganizer = organizer;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public List<String> getDepartIdList() {
        return departIdList;
    }

    public void setDepartIdList(List<String> departIdList) {
        this.departIdList = departIdList;
    }

    public boolean isCeo() {
        return isCeo;
    }

    public void setCeo(boolean ceo) {
        isCeo = ceo;
    }

    /**
     * It prints most fields for logging. The contact id field, requestType, alias and join are
     * left out, and isCeo is printed under the label ceo.
     */
    @Override
    public String toString() {
        return "LoginUserInfoBean{" +
                "departName='" + departName + '\'' +
                ", type='" + type + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userNameEn='" + userNameEn + '\'' +
                ", addressBookId='" + addressBookId + '\'' +
                ", external=" + external +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", loginName='" + loginName + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", email='" + email + '\'' +
                ", describe='" + describe + '\'' +
                ", position='" + position + '\'' +
                ", enterpriseNumber='" + enterpriseNumber + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", departNames='" + departNames + '\'' +
                ", departIdList=" + departIdList +
                ", isAdmin=" + isAdmin +
                ", letter='" + letter + '\'' +
                ", select=" + select +
                ", isCheck=" + isCheck +
                ", isAuthorized=" + isAuthorized +
                ", organization='" + organization + '\'' +
                ", ceo=" + isCeo +
                ", isOrganizer=" + isOrganizer +
                ", number=" + number +
                ", numberUser='" + numberUser + '\'' +
                ", addOrSubtract=" + addOrSubtract +
                ", groupUserlist=" + groupUserlist +
                ", industry='" + industry + '\'' +
                '}';
    }
}
