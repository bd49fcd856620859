/*
 * Describes a bank-card binding query result: BaseBean's envelope of int result code, result
 * message, code and msg, plus a DataBean of card details. Each overridden accessor only forwards
 * to BaseBean, so the envelope behaves exactly as in the parent.
 */
package com.lenovo.SmartOffice.bean;

public class BindingBankAccountQueryBean extends BaseBean {

    private DataBean data;

    /**
     * Returns BaseBean's value unchanged; like every override down to setMsg, removing it would
     * not change behavior.
     */
    @Override
    public int getResultCode() {
        return super.getResultCode();
    }

    @Override
    public void setResultCode(int resultCode) {
        super.setResultCode(resultCode);
    }

    @Override
    public String getResultMsg() {
        return super.getResultMsg();
    }

    @Override
    public void setResultMsg(String resultMsg) {
        super.setResultMsg(resultMsg);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public void setCode(String code) {
        super.setCode(code);
    }

    @Override
    public String getMsg() {
        return super.getMsg();
    }

    @Override
    public void setMsg(String msg) {
        super.setMsg(msg);
    }

    /**
     * Non-static inner class, so an instance needs an enclosing BindingBankAccountQueryBean to be
     * created; all fields are Strings and start null.
     */
    public class DataBean {

        /**
         * Field names begin with capitals, so each setter's lower-case parameter differs only in
         * case and the assignment needs no this prefix.
         */
        private String BankName;//银行名称
        private String BindingTxSN;//绑定业务流水号
        private String CardBusinessType;//卡业务类型（银行描述）
        /**
         * Held as text; the Y/N values are not checked, so any string, including null, is stored.
         */
        private String TransferChargeStatus;//是否需要打款，取值：Y/N
        /**
         * Card number and reserved phone are kept as Strings, which keeps leading zeros and long
         * digit runs intact.
         */
        private String BankAccountNumber;//银行卡号码
        private String BankPhoneNumber;//预留手机号
        /**
         * The type code is text as well, so compare it with equals, not as a number.
         */
        private String BankAccountType;//银行卡类型码
        private String BankAccountName;//银行卡户主姓名
        private String UserID;//绑定用户ID
        private String BankImg;//银行图片
        private String BankID;

        public String getBindingTxSN() {
            return BindingTxSN;
        }

        public void setBindingTxSN(String bindingTxSN) {
            BindingTxSN = bindingTxSN;
        }

        public String getBankID() {
            return BankID;
        }

        public void setBankID(String bankID) {
            BankID = bankID;
        }

        public String getBankAccountType() {
            return BankAccountType;
        }

        public void setBankAccountType(String bankAccountType) {
            BankAccountType = bankAccountType;
        }

        public String getBankAccountName() {
            return BankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            BankAccountName = bankAccountName;
        }

        public String getBankAccountNumber() {
            return BankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            BankAccountNumber = bankAccountNumber;
        }

        public String getBankPhoneNumber() {
            return BankPhoneNumber;
        }

        public void setBankPhoneNumber(String bankPhoneNumber) {
            BankPhoneNumber = bankPhoneNumber;
        }

        public String getCardBusinessType() {
            return CardBusinessType;
        }

        public void setCardBusinessType(String cardBusinessType) {
            CardBusinessType = cardBusinessType;
        }

        public String getTransferChargeStatus() {
            return TransferChargeStatus;
        }

        public void setTransferChargeStatus(String transferChargeStatus) {
            TransferChargeStatus = transferChargeStatus;
        }

        public String getBankImg() {
            return BankImg;
        }

        public void setBankImg(String bankImg) {
            BankImg = bankImg;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }
    }
}
