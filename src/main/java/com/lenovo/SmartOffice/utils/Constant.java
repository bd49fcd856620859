/*
 * Holds UI constants and builds the option lists that pickers use, as fresh lists of
 * SingleSelectBean id/name pairs. Each getter calls list() and returns a new list every time, so a
 * screen can change selection state without affecting another screen. getOrderBtn is the one
 * exception: it maps an order action code to a button label.
 */
package com.lenovo.SmartOffice.utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量与各类选项列表。列表每次新建，调用方可改其中的选中状态
 */
public class Constant {

    /** 下拉刷新样式 */
    public static final SpringView.Type REFRESH_TYPE = SpringView.Type.FOLLOW;
    /** 下拉、刷新动画图片 */
    public static final int[] pullAnimSrcs0 = new int[]{R.mipmap.home_loading};
    public static final int[] refreshAnimSrcs0 = new int[]{R.mipmap.home_loading};

    /**
     * Reads its arguments in id/name pairs. For example, list("1","A","2","B") gives two beans. An
     * odd count throws ArrayIndexOutOfBoundsException on the unpaired last id.
     */
    private static List<SingleSelectBean> list(String... idAndNames) {
        List<SingleSelectBean> list = new ArrayList<>();
        for (int i = 0; i < idAndNames.length; i += 2) {
            list.add(new SingleSelectBean(idAndNames[i], idAndNames[i + 1]));
        }
        return list;
    }

    /** 我的-订单入口，id为图标资源id，位置对应订单页的tab */
    public static List<SingleSelectBean> getMyOrderSortNew() {
        // These ids are drawable resource ids turned into strings with + "", so callers must parse
        // them back to ints to use them as icons.
        return list(R.mipmap.payment_sel + "", "全部订单",
                R.mipmap.payment_type_unselected + "", "待付款",
                R.mipmap.parts_order_ineffective + "", "待收货",
                R.mipmap.payment_type_selected + "", "已完成");
    }

    /** 订单按钮文字 */
    public static String getOrderBtn(int code) {
        // Only codes 0-5, 10, 11 and 13 have labels. Any other code, such as 6 or 12, returns an
        // empty string.
        switch (code) {
            case 0:
                return "去支付";
            case 1:
                return "驳回";
            case 2:
                return "确认完成";
            case 3:
                return "去评价";
            case 4:
                return "查看评价";
            case 5:
                return "无需追加服务";
            case 10:
                return "修改报价";
            case 11:
                return "申请验收";
            case 13:
                return "确认收款";
            default:
                return "";
        }
    }

    /** 维保询价单状态，第一项为全部 */
    public static List<SingleSelectBean> getEnquiryOrderList() {
        // The "all" entry uses id "6", outside the 0-5 status range, and sits first so position 0
        // means no filter.
        return list("6", "全部", "0", "待生效", "1", "待跟进", "2", "待签约", "3", "维保中", "4", "已到期", "5", "作废");
    }

    /** 维保询价单排序，位置1询价时间降序，2询价时间升序，3序列号升序 */
    public static List<SingleSelectBean> getEnquiryOrderSortList() {
        // Position matches id here, so either can be used to select the sort.
        return list("0", "默认排序", "1", "询价时间从近到远", "2", "询价时间从远到近", "3", "序列号升序");
    }

    /** 需求类型，3为备件采购 */
    public static List<SingleSelectBean> getModuleList() {
        return list("1", "故障维修", "3", "备件采购");
    }

    /** 注册时的身份，位置0服务商，1采购方，2工程师 */
    public static List<SingleSelectBean> getRoleSelectRoles() {
        // Ids are 1-4, one above each position, so callers indexing by position and callers
        // matching by id must not be mixed.
        return list("1", "我是服务商", "2", "我是采购方", "3", "我是工程师", "4", "随便看看");
    }

    /** 采购方/工程师关注的服务类型，可多选 */
    public static List<SingleSelectBean> getRoleSelectBuyer() {
        // Uses the fault type ids, returned as a separate list from getSpClassify's.
        return getFaultTypeList();
    }

    /** 服务商的服务类型，可多选 */
    public static List<SingleSelectBean> getSpClassify() {
        return getFaultTypeList();
    }

    /** 企业人员规模 */
    public static List<SingleSelectBean> getPersonnelScale() {
        return list("1", "1-10人", "2", "11-50人", "3", "51-100人", "4", "101-500人", "5", "500人以上");
    }

    /** 服务人员能力等级 */
    public static List<SingleSelectBean> getCapabilityLevelList() {
        return list("1", "初级", "2", "中级", "3", "高级", "4", "专家");
    }

    /** 验收文档，可多选 */
    public static List<SingleSelectBean> getDocumentList() {
        return list("1", "服务报告", "2", "验收单", "3", "现场照片", "4", "发票");
    }

    /** 故障类型 */
    public static List<SingleSelectBean> getFaultTypeList() {
        return list("1", "硬件故障", "2", "软件故障", "3", "网络故障", "4", "其他");
    }

    /** 服务模式 */
    public static List<SingleSelectBean> getServerModeList() {
        return list("1", "上门服务", "2", "远程服务", "3", "驻场服务");
    }

    /** 计价模式，选服务人员时作为type */
    public static List<SingleSelectBean> getValuationModeList() {
        return list("1", "按次", "2", "按天", "3", "按小时");
    }

    /** 产品类型 */
    public static List<SingleSelectBean> getProductTypeList() {
        return list("1", "台式机", "2", "笔记本", "3", "服务器", "4", "打印机", "5", "网络设备", "6", "其他");
    }

    /** 是否含税，1含税 */
    public static List<SingleSelectBean> getTaxList() {
        // Id "1" means tax included and "0" not included, with the included option listed first.
        return list("1", "含税", "0", "不含税");
    }

    /** 是否公开预算，1公开，2不公开（发布需求时 overt 的取值） */
    public static List<SingleSelectBean> getOvertList() {
        // Not-public uses "2", not "0", unlike the tax list's on/off ids.
        return list("1", "公开", "2", "不公开");
    }

    /** 备件成色 */
    public static List<SingleSelectBean> getFinenessList() {
        return list("1", "全新", "2", "拆机", "3", "翻新");
    }
}
