/*
 * Models a rewards reply: a result code and message, plus a data object that splits amounts into a
 * self part and a team part. Each part holds four double amounts behind getters and setters. The
 * nested classes are static, so they can be created without an outer instance.
 */
package com.lenovo.SmartOffice.bean;

public class MyRewardsBean {

    /**
     * resultCode : 7
     * resultMsg : ok
     * data : {"self":{"canAmount":25456.56,"preAmount":2266,"drawAmount":0,"applyAmount":0},"team":{"canAmount":0,"preAmount":0,"drawAmount":0,"applyAmount":0}}
     */

    private DataBean data;

    /**
     * Returns null until setData is called or the field is filled, so callers must check it before
     * reading self or team.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * SelfBean and TeamBean declare the same four amounts but are distinct types, so one cannot be
     * passed where the other is expected.
     */
    public static class DataBean {
        /**
         * self : {"canAmount":25456.56,"preAmount":2266,"drawAmount":0,"applyAmount":0}
         * team : {"canAmount":0,"preAmount":0,"drawAmount":0,"applyAmount":0}
         */

        private SelfBean self;
        private TeamBean team;

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public TeamBean getTeam() {
            return team;
        }

        public void setTeam(TeamBean team) {
            this.team = team;
        }

        /**
         * Amounts are doubles, so a value such as 25456.56 from the sample is held as the nearest
         * binary double and sums may show rounding.
         */
        public static class SelfBean {
            /**
             * canAmount : 25456.56
             * preAmount : 2266
             * drawAmount : 0
             * applyAmount : 0
             */

            private double canAmount;
            /**
             * An unset amount stays at 0.0, the same as a real zero.
             */
            private double preAmount;
            private double drawAmount;
            private double applyAmount;

            public double getCanAmount() {
                return canAmount;
            }

            public void setCanAmount(double canAmount) {
                this.canAmount = canAmount;
            }

            public double getPreAmount() {
                return preAmount;
            }

            public void setPreAmount(double preAmount) {
                this.preAmount = preAmount;
            }

            public double getDrawAmount() {
                return drawAmount;
            }

            public void setDrawAmount(double drawAmount) {
                this.drawAmount = drawAmount;
            }

            public double getApplyAmount() {
                return applyAmount;
            }

            public void setApplyAmount(double applyAmount) {
                this.applyAmount = applyAmount;
            }
        }

        /**
         * The team amounts in the sample are all 0, which also equals the default when a field is
         * never set.
         */
        public static class TeamBean {
            /**
             * canAmount : 0
             * preAmount : 0
             * drawAmount : 0
             * applyAmount : 0
             */

            private double canAmount;
            private double preAmount;
            private double drawAmount;
            private double applyAmount;

            public double getCanAmount() {
                return canAmount;
            }

            public void setCanAmount(double canAmount) {
                this.canAmount = canAmount;
            }

            public double getPreAmount() {
                return preAmount;
            }

            public void setPreAmount(double preAmount) {
                this.preAmount = preAmount;
            }

            public double getDrawAmount() {
                return drawAmount;
            }

            public void setDrawAmount(double drawAmount) {
                this.drawAmount = drawAmount;
            }

            public double getApplyAmount() {
                return applyAmount;
            }

            public void setApplyAmount(double applyAmount) {
                this.applyAmount = applyAmount;
            }
        }
    }

    /**
     * These are declared after the nested classes but belong to the outer object; resultCode
     * defaults to 0 and resultMsg to null when unset.
     */
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
