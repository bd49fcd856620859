package com.lenovo.SmartOffice.micro.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.home.activity.ServerActivity;
import com.lenovo.SmartOffice.login.activity.BusEnterTextEditActivity;
import com.lenovo.SmartOffice.micro.website.example.AddExampleActivity;
import com.lenovo.SmartOffice.micro.website.example.EditExampleActivity;
import com.lenovo.SmartOffice.micro.website.example.ExampleListActivity;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.micro.website.home.AptitudeActivity;
import com.lenovo.SmartOffice.micro.website.home.AptitudeAddActivity;
import com.lenovo.SmartOffice.micro.website.home.MicroHomeActivity;
import com.lenovo.SmartOffice.micro.website.home.MicroMyActivity;
import com.lenovo.SmartOffice.micro.website.information.InfoDetailWebActivity;
import com.lenovo.SmartOffice.micro.website.information.InformationListActivity;
import com.lenovo.SmartOffice.micro.website.qrcode.MicroWebsiteQrCodeActivity;
import com.lenovo.SmartOffice.micro.website.service.AddServiceActivity;
import com.lenovo.SmartOffice.micro.website.service.EditServiceActivity;
import com.lenovo.SmartOffice.micro.website.service.ServiceListActivity;
import com.lenovo.SmartOffice.micro.website.solution.AddSolutionActivity;
import com.lenovo.SmartOffice.micro.website.solution.SolutionListActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** J1-J7: the merchant's micro website, edited from the workbench. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MicroWebsiteJobsTest {

    @Before
    public void setUp() {
        Host.start();
        UserInfoBean user = new UserInfoBean();
        user.setAppKey("KEY1");
        user.setPhone("13800000000");
        UserInfoUtils info = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        info.setData("IS_CHECK", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** The user stays in the preferences UserInfoUtils holds across tests: sign out after each. */
    @After
    public void tearDown() {
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
    }

    private static void shows(BooleanSupplier condition) {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A ButterKnife click is taken once per turn of the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void homeTagsAreAppliedToTheSite() {
        Host.answer("sjCase/selectMicroIndex", "{\"code\":\"1\",\"data\":{\"shopName\":\"甲微站\",\"shopLogo\":\"\",\"banner\":\"\",\"featureItems\":\"专业,快速\"}}");
        MicroHomeActivity home = open(MicroHomeActivity.class, new Intent());
        Host.waitFor(() -> "甲微站".equals(text(home, R.id.m_company_name)));
        assertEquals("快速", text(home, R.id.m_tab_text2));
        tap(home.findViewById(R.id.m_apply));
        assertEquals("当前无改动的内容", ShadowToast.getTextOfLatestToast());

        tap(home.findViewById(R.id.m_add_tab));
        Dialog tag = ShadowDialog.getLatestDialog();
        tap(tag.findViewById(R.id.m_save));
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast());
        ((EditText) tag.findViewById(R.id.m_content)).setText("上门");
        tap(tag.findViewById(R.id.m_save));
        assertEquals("上门", text(home, R.id.m_tab_text3));
        assertEquals(View.GONE, home.findViewById(R.id.m_add_tab).getVisibility());

        Host.answer("sjCase/editMicroIndex", "{\"code\":\"1\"}");
        tap(home.findViewById(R.id.m_apply));
        Host.waitFor(home::isFinishing);
        assertEquals("专业,快速,上门", Host.sent("sjCase/editMicroIndex").optString("featureItems"));
        assertEquals("已应用到店铺", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeBannerGoesToImageStorage() throws Exception {
        Host.answer("sjCase/selectMicroIndex", "{\"code\":\"1\",\"data\":{\"shopName\":\"甲微站\",\"shopLogo\":\"\",\"banner\":\"\",\"featureItems\":\"\"}}");
        MicroHomeActivity home = open(MicroHomeActivity.class, new Intent());
        Host.waitFor(() -> "甲微站".equals(text(home, R.id.m_company_name)));
        tap(home.findViewById(R.id.m_banner_img_click));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.m_photo));
        Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        File picked = File.createTempFile("banner", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Image image = new Image(picked.getPath(), 1, 1);
        ZhyEvent.newInstance().post(ImageSelectUtils.TAG, image);
        Host.waitFor(() -> home.findViewById(R.id.m_banner_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.m_banner_img_click).getVisibility());

        Host.answer("sjCase/editMicroIndex", "{\"code\":\"1\"}");
        tap(home.findViewById(R.id.m_apply));
        Host.waitFor(home::isFinishing);
        assertEquals(uploadedUrl(), Host.sent("sjCase/editMicroIndex").optString("banner"));
    }

    /** The address the image store took the upload at. */
    private static String uploadedUrl() {
        for (backend.Backend.Received r : backend.Backend.requests()) {
            if (r.path.startsWith("/app/") && r.path.endsWith(".jpg")) return "https://images.storage.example" + r.path;
        }
        return null;
    }

    @Test
    public void aboutUsContentIsApplied() {
        Host.answer("sjCase/womenDetail", "{\"code\":\"1\",\"data\":{\"articleId\":\"55\",\"dsc\":\"老牌服务商\",\"fileUrl\":\"\",\"contentDetailList\":[]}}");
        MicroMyActivity us = open(MicroMyActivity.class, new Intent());
        Host.waitFor(() -> "老牌服务商".equals(text(us, R.id.m_info)));
        tap(us.findViewById(R.id.m_apply));
        assertEquals("当前无改动的内容", ShadowToast.getTextOfLatestToast());

        tap(us.findViewById(R.id.m_add_content));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.m_input)).setText("二十年经验");
        tap(input.findViewById(R.id.m_ok));
        Host.answer("sjCase/addOrEditArticle", "{\"code\":\"1\"}");
        tap(us.findViewById(R.id.m_apply));
        Host.waitFor(us::isFinishing);
        assertEquals("55", Host.sent("sjCase/addOrEditArticle").optString("articleId"));
        assertTrue(Host.sent("sjCase/addOrEditArticle").optString("jsonContent").contains("二十年经验"));
    }

    private static final String ARTICLES = "{\"code\":\"1\",\"data\":{\"list\":[{\"title\":\"机房改造\",\"articleId\":\"21\",\"isOpen\":\"1\",\"dsc\":\"案例描述\"}]}}";

    @Test
    public void casesAreListedHiddenDeletedAndAdded() {
        Host.answer("sjCase/fuWuOrAnLiList", ARTICLES);
        ExampleListActivity cases = open(ExampleListActivity.class, new Intent());
        RecyclerView list = cases.findViewById(R.id.recycleView);
        shows(() -> list.getChildCount() == 1);
        assertEquals("3", Host.sent("sjCase/fuWuOrAnLiList").optString("articleType"));
        View row = list.getChildAt(0);
        assertEquals("机房改造", text(row, R.id.tv_name));
        assertEquals("展示中", text(row, R.id.tv_open_hint));

        Host.answer("sjCase/isOpen", "{\"code\":\"1\"}");
        row.findViewById(R.id.mSwitch).performClick();
        confirm("确认在微站中不展示此案例吗？");
        Host.waitFor(() -> Host.count("sjCase/isOpen") > 0);
        assertEquals("0", Host.sent("sjCase/isOpen").optString("isOpen"));
        Host.answer("sjCase/delArticle", "{\"code\":\"0\",\"msg\":\"案例已被引用\"}");
        row.findViewById(R.id.ll_delete).performClick();
        confirm("确认删除此案例吗？");
        Host.waitFor(() -> "案例已被引用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", Host.sent("sjCase/delArticle").optString("articleId"));

        tap(cases.findViewById(R.id.tv_add));
        Intent add = shadowOf(cases).getNextStartedActivity();
        assertEquals(AddExampleActivity.class.getName(), add.getComponent().getClassName());
        AddExampleActivity adding = open(AddExampleActivity.class, add);
        tap(adding.findViewById(R.id.tv_commit));
        assertEquals("请输入案例标题", ShadowToast.getTextOfLatestToast());
        ((EditText) adding.findViewById(R.id.et_title)).setText("新案例");
        Host.answer("sjCase/addOrEditArticle", "{\"code\":\"1\"}");
        int loads = Host.count("sjCase/fuWuOrAnLiList");
        tap(adding.findViewById(R.id.tv_commit));
        Host.waitFor(() -> adding.isFinishing() && Host.count("sjCase/fuWuOrAnLiList") > loads);
        assertEquals("新案例", Host.sent("sjCase/addOrEditArticle").optString("title"));

        list.getChildAt(0).performClick();
        Intent edit = shadowOf(cases).getNextStartedActivity();
        assertEquals(EditExampleActivity.class.getName(), edit.getComponent().getClassName());
        Host.answer("sjCase/selectAPPArticle", "{\"code\":\"1\",\"data\":{\"title\":\"机房改造\",\"dsc\":\"案例描述\",\"contentDetailList\":[]}}");
        EditExampleActivity editing = open(EditExampleActivity.class, edit);
        Host.waitFor(() -> "机房改造".equals(text(editing, R.id.tv_name)));
        assertEquals("21", Host.sent("sjCase/selectAPPArticle").optString("articleId"));
        tap(editing.findViewById(R.id.tv_commit));
        assertEquals("当前无改动的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dictatedCaseTitleReplacesTheTitleItStartedFrom() {
        AddExampleActivity adding = open(AddExampleActivity.class, new Intent());
        ((EditText) adding.findViewById(R.id.et_title)).setText("机房改造");
        tap(adding.findViewById(R.id.iv_voice_title));
        Dialog voice = ShadowDialog.getLatestDialog();
        tap(voice.findViewById(R.id.m_ok));
        assertEquals("机房改造", text(adding, R.id.et_title));
    }

    @Test
    public void servicesAndSolutionsListTheirOwnArticles() {
        Host.answer("sjCase/fuWuOrAnLiList", ARTICLES);
        ServiceListActivity services = open(ServiceListActivity.class, new Intent());
        shows(() -> ((RecyclerView) services.findViewById(R.id.recycleView)).getChildCount() == 1);
        assertEquals("2", Host.sent("sjCase/fuWuOrAnLiList").optString("articleType"));
        tap(services.findViewById(R.id.tv_add));
        assertEquals(AddServiceActivity.class.getName(), started(services));
        AddServiceActivity adding = open(AddServiceActivity.class, new Intent());
        tap(adding.findViewById(R.id.tv_commit));
        assertEquals("请输入服务标题", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) services.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        Intent edit = shadowOf(services).getNextStartedActivity();
        assertEquals(EditServiceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("21", edit.getStringExtra("articleId"));

        SolutionListActivity solutions = open(SolutionListActivity.class, new Intent());
        shows(() -> ((RecyclerView) solutions.findViewById(R.id.recycleView)).getChildCount() == 1);
        assertEquals("7", Host.sent("sjCase/fuWuOrAnLiList").optString("articleType"));
        tap(solutions.findViewById(R.id.tv_add));
        AddSolutionActivity solution = open(AddSolutionActivity.class, shadowOf(solutions).getNextStartedActivity());
        tap(solution.findViewById(R.id.tv_commit));
        assertEquals("请输入解决方案标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dictationReplacesTheTextItStartsFrom() {
        AddServiceActivity service = open(AddServiceActivity.class, new Intent());
        AddSolutionActivity solution = open(AddSolutionActivity.class, new Intent());
        Activity[] screens = {service, solution};
        int[][] ids = {{R.id.et_title, R.id.iv_voice_title}, {R.id.et_desc, R.id.iv_voice_desc}};
        for (int i = 0; i < screens.length; i++) {
            ((EditText) screens[i].findViewById(ids[i][0])).setText("机房");
            tap(screens[i].findViewById(ids[i][1]));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.m_input)).append("改造");
            tap(input.findViewById(R.id.m_ok));
            assertEquals("机房改造", text(screens[i], ids[i][0]));
        }
    }

    @Test
    public void qualificationsAreCheckedAndSaved() {
        Host.answer("sjCase/fuWuOrAnLiList", "{\"code\":\"1\",\"data\":{\"list\":[{\"articleId\":\"8\",\"title\":\"ISO9001\",\"isOpen\":0,\"fileUrl\":\"https://images.storage.example/a.jpg\"}]}}");
        AptitudeActivity aptitude = open(AptitudeActivity.class, new Intent());
        RecyclerView list = aptitude.findViewById(R.id.m_list);
        shows(() -> list.getChildCount() == 1);
        assertEquals("4", Host.sent("sjCase/fuWuOrAnLiList").optString("articleType"));
        assertEquals("未展示", text(list.getChildAt(0), R.id.m_status));
        Host.answer("sjCase/isOpen", "{\"code\":\"1\"}");
        list.getChildAt(0).findViewById(R.id.m_status_image).performClick();
        confirm("确认在微站中展示此资质吗？");
        Host.waitFor(() -> Host.count("sjCase/isOpen") > 0);
        assertEquals("1", Host.sent("sjCase/isOpen").optString("isOpen"));
        shows(() -> "展示中".equals(text(list.getChildAt(0), R.id.m_status)));

        tap(aptitude.findViewById(R.id.m_add));
        AptitudeAddActivity adding = open(AptitudeAddActivity.class, shadowOf(aptitude).getNextStartedActivity());
        tap(adding.findViewById(R.id.m_save));
        assertEquals("请上传资质图片", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();
        AptitudeAddActivity editing = open(AptitudeAddActivity.class, shadowOf(aptitude).getNextStartedActivity());
        ((EditText) editing.findViewById(R.id.m_content)).setText("");
        tap(editing.findViewById(R.id.m_save));
        assertEquals("请输入资质名称", ShadowToast.getTextOfLatestToast());
        ((EditText) editing.findViewById(R.id.m_content)).setText("ISO14001");
        Host.answer("sjCase/addOrEditArticle", "{\"code\":\"1\"}");
        int loads = Host.count("sjCase/fuWuOrAnLiList");
        tap(editing.findViewById(R.id.m_save));
        Host.waitFor(() -> editing.isFinishing() && Host.count("sjCase/fuWuOrAnLiList") > loads);
        assertEquals("ISO14001", Host.sent("sjCase/addOrEditArticle").optString("title"));
        assertEquals("8", Host.sent("sjCase/addOrEditArticle").optString("articleId"));
    }

    @Test
    public void newsCategoriesListArticlesThatOpenTheirPage() {
        Host.answer("sjCase/selectArticleCatList", "{\"code\":\"1\",\"data\":[{\"catId\":3,\"catTypeName\":\"行业动态\"}]}");
        Host.answer("sjCase/ziXunArticleList", "{\"code\":\"1\",\"data\":{\"list\":[{\"articleId\":\"70\",\"title\":\"新品发布\",\"isOpen\":\"1\",\"visitCount\":\"12\"}]}}");
        InformationListActivity news = open(InformationListActivity.class, new Intent());
        shows(() -> news.findViewById(R.id.m_list) != null && ((RecyclerView) news.findViewById(R.id.m_list)).getChildCount() == 1);
        assertEquals("3", Host.sent("sjCase/ziXunArticleList").optString("catId"));
        View row = ((RecyclerView) news.findViewById(R.id.m_list)).getChildAt(0);
        assertEquals("新品发布", text(row, R.id.m_title));
        row.performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(InfoDetailWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("70", page.getStringExtra("articleId"));
        Host.answer("sjCase/selectAPPArticle", "{\"code\":\"1\",\"data\":{\"jump_url\":\"https://web.example/news/70.html\"}}");
        WebView article = open(InfoDetailWebActivity.class, page).findViewById(R.id.m_web);
        Host.waitFor(() -> "https://web.example/news/70.html".equals(shadowOf(article).getLastLoadedUrl()));
        assertEquals("70", Host.sent("sjCase/selectAPPArticle").optString("articleId"));

        Host.answer("sjCase/delArticle", "{\"code\":\"1\"}");
        row.findViewById(R.id.ll_delete).performClick();
        confirm("确认删除此服务吗？");
        RecyclerView articles = news.findViewById(R.id.m_list);
        shows(() -> articles.getChildCount() == 0);
        assertEquals("70", Host.sent("sjCase/delArticle").optString("articleId"));

        tap(news.findViewById(R.id.tv_right));
        assertEquals("6", shadowOf(news).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void manageSwitchesSectionVisibility() {
        Host.answer("sjCase/selectDaoHang", "{\"code\":\"1\",\"data\":{\"showInApp\":\"1\",\"showInPc\":\"0\"}}");
        ManageActivity manage = open(ManageActivity.class, new Intent().putExtra("type", "3"));
        Host.waitFor(() -> "1".equals(manage.findViewById(R.id.iv_phone_show).getTag()));
        assertEquals("3", Host.sent("sjCase/selectDaoHang").optString("catType"));
        Host.answer("sjCase/isShowDaoHang", "{\"code\":\"1\"}");
        tap(manage.findViewById(R.id.iv_phone_show));
        confirm("确认在手机端不展示【案例】吗？");
        Host.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Host.sent("sjCase/isShowDaoHang").optString("isShowApp"));
        assertEquals("0", Host.sent("sjCase/isShowDaoHang").optString("isShowPC"));
        Host.waitFor(() -> Host.count("sjCase/selectDaoHang") == 2);

        Host.answer("sjCase/selectArticleCatList", "{\"code\":\"1\",\"data\":[{\"catId\":3,\"catTypeName\":\"行业动态\",\"showInApp\":\"1\"}]}");
        ManageActivity news = open(ManageActivity.class, new Intent().putExtra("type", "6"));
        RecyclerView categories = news.findViewById(R.id.recycleView);
        shows(() -> categories.getChildCount() == 1);
        assertEquals("行业动态", text(categories.getChildAt(0), R.id.tv_name));
        categories.getChildAt(0).findViewById(R.id.iv_show).performClick();
        confirm("确认不展示此分类吗？");
        Host.waitFor(() -> Host.count("sjCase/isShowDaoHang") == 2);
        assertEquals("3", Host.sent("sjCase/isShowDaoHang").optString("catId"));
        assertEquals("1", Host.sent("sjCase/isShowDaoHang").optString("catType"));
        assertEquals("0", Host.sent("sjCase/isShowDaoHang").optString("isShowApp"));
    }

    /** A 1x1 BMP written in ASCII bytes, as the backend sends text. */
    private static final String QR = "BM:\u0000\u0000\u0000\u0000\u0000\u0000\u00006\u0000\u0000\u0000(\u0000\u0000\u0000\u0001\u0000\u0000\u0000"
            + "\u0001\u0000\u0000\u0000\u0001\u0000\u0018\u0000\u0000\u0000\u0000\u0000\u0004\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
            + "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u007f\u0000";

    @Test
    public void qrCodesAreFetchedForTheShop() {
        backend.Backend.answer("merchantEnter/getAppletDoorCode", QR);
        MicroWebsiteQrCodeActivity qr = open(MicroWebsiteQrCodeActivity.class, new Intent());
        Host.waitFor(() -> Host.count("merchantEnter/getAppletDeskCode") > 0 && "获取桌牌二维码失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.Backend.requests().get(0).path.endsWith("getAppletDoorCode?appKey=KEY1"));
        assertTrue("the door code decodes", !ShadowToast.showedToast("获取门头二维码失败！"));
        assertEquals("二维码下载", text(qr, R.id.tv_title));
        shows(() -> qr.findViewById(R.id.qr_code_door).getHeight() > 0);
        tap(qr.findViewById(R.id.ll_save_photo));
        // the host has no media store, so the gallery answers the insert with nothing
        Host.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        int shares = ShareAction.getShared().size();
        tap(qr.findViewById(R.id.ll_share_wechat));
        Host.waitFor(() -> ShareAction.getShared().size() == shares + 1);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(shares).getPlatform());
    }

    @Test
    public void customerServiceContactIsEditedAndSaved() {
        ServerActivity server = open(ServerActivity.class, new Intent());
        tap(server.findViewById(R.id.m_right));
        assertEquals("请输入客服姓名", ShadowToast.getTextOfLatestToast());

        tap(server.findViewById(R.id.m_name_click));
        BusEnterTextEditActivity edit = open(BusEnterTextEditActivity.class, shadowOf(server).getNextStartedActivity());
        tap(edit.findViewById(R.id.m_save));
        assertEquals("请输入客服姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.m_content)).setText(" 小李 ");
        tap(edit.findViewById(R.id.m_save));
        assertEquals("小李", text(server, R.id.m_name));
        tap(server.findViewById(R.id.m_right));
        assertEquals("请填写正确的客服电话", ShadowToast.getTextOfLatestToast());

        server = open(ServerActivity.class, new Intent().putExtra(ServerActivity.NAME, "小李")
                .putExtra(ServerActivity.PHONE, "4008001234").putExtra(ServerActivity.QQ, "10001"));
        Host.answer("index/addOrUpdateCustomer", "{\"code\":\"1\"}");
        tap(server.findViewById(R.id.m_right));
        Host.waitFor(server::isFinishing);
        assertEquals("4008001234", Host.sent("index/addOrUpdateCustomer").optString("serviceMobile"));
    }
}
