/*
 * Builds the chat face panel from the emoji asset and the collected faces. loadFaces parses the
 * asset once into typeFaces (faces by type, in file order) and characterIds (character to picture
 * id); init then turns each type, plus the collected faces, into paged FaceBeans and rebuilds the
 * tab list from preferences. The notify methods refresh only the tabs or only the collected page,
 * and the convert methods use characterIds to draw [character] codes in text as pictures. The
 * getters return the shared lists themselves, so callers see later rebuilds.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.bean.CustomEmojiTabBean;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.bean.FaceBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face data for the chat input. The faces are listed in the asset "emoji1", one per line:
 * type,resourceName,[character],nameCn,nameEn. Small faces (types in getRow7) are written into
 * the text as their [character]; the others are sent as pictures.
 */
public class EmojiUtils {
    /**
     * Type of the small faces; it is the only entry of row7 by default and always the first tab.
     */
    private static final String TYPE_EMOJI = "emoji";
    /**
     * Type of the collected page, which is not read from the asset but built from
     * CollectEmojiHelper.
     */
    private static final String TYPE_COLLECT = "collectemoji";
    /**
     * Matches one bracketed code with no bracket inside: "hi[a][b]" yields "[a]" and "[b]", and
     * "[[a]" yields "[a]".
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static EmojiUtils instance;

    /**
     * LinkedHashMap keeps the order in which types first appear in the asset, which sets the tab
     * numbers in buildFaceBeans.
     */
    private final Map<String, List<EmojiBean>> typeFaces = new LinkedHashMap<>();
    /**
     * A later line with the same character overwrites an earlier one, so the last id wins.
     */
    private final Map<String, Integer> characterIds = new HashMap<>();
    private final List<FaceBean> faceBeans = new ArrayList<>();
    private final List<String> loadEmojiType = new ArrayList<>();
    private final List<CustomEmojiTabBean> faceThumbnail = new ArrayList<>();
    /**
     * Types laid out 7 per row with a delete key; the list is mutable and handed out by getRow7,
     * so toFaceBean sees any type a caller adds.
     */
    private final List<String> row7 = new ArrayList<>(Arrays.asList(TYPE_EMOJI));
    /**
     * Guards parseFaces so the asset is read at most once per instance.
     */
    private boolean parsed;

    public interface IEmojiLoad {
        void onComplete();
    }

    public static synchronized EmojiUtils getInstance() {
        if (instance == null) {
            instance = new EmojiUtils();
        }
        return instance;
    }

    /**
     * Sets up the face pages from what is loaded so far (the collected faces at least); the
     * face list itself is read by loadFaces.
     */
    public synchronized void init(Context context) {
        buildFaceBeans(context);
        loadFaceTabs(context);
    }

    /**
     * Reads the face list from the "emoji1" asset (once) and rebuilds the pages and tabs.
     */
    public synchronized void loadFaces(Context context) {
        // parsed is set only after parseFaces returns, so an exception there leaves it false and
        // the next call tries again.
        if (!parsed) {
            parseFaces(context);
            parsed = true;
        }
        init(context);
    }

    private void parseFaces(Context context) {
        typeFaces.clear();
        characterIds.clear();
        for (String line : IOUtils.getEmojiFile(context)) {
            // Lines with fewer than three fields are skipped; the fourth and fifth fields, the
            // display names, are optional.
            String[] parts = line.split(",");
            if (parts.length < 3) {
                continue;
            }
            String type = parts[0].trim();
            int id = getResId(context, parts[1].trim());
            // A line whose resource name matches no drawable or mipmap is dropped, so it gets
            // neither a page cell nor a character mapping.
            if (TextUtils.isEmpty(type) || id == 0) {
                continue;
            }
            EmojiBean bean = new EmojiBean();
            bean.setId(id);
            bean.setFaceName(parts[1].trim());
            bean.setCharacter(parts[2].trim());
            bean.setDisNameCn(parts.length > 3 ? parts[3].trim() : "");
            bean.setDisNameEn(parts.length > 4 ? parts[4].trim() : "");
            List<EmojiBean> list = typeFaces.get(type);
            if (list == null) {
                list = new ArrayList<>();
                typeFaces.put(type, list);
            }
            list.add(bean);
            characterIds.put(bean.getCharacter(), id);
        }
    }

    private int getResId(Context context, String name) {
        // Strips a file extension: "smile.png" becomes "smile"; a dot at position 0 is kept, since
        // removing it would leave an empty name.
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // Looks in drawable first and then mipmap; 0 from both means not found.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    private void buildFaceBeans(Context context) {
        faceBeans.clear();
        // Tab numbers count from 0 in type order, and the collected page always comes last with
        // the next number.
        int tab = 0;
        for (Map.Entry<String, List<EmojiBean>> entry : typeFaces.entrySet()) {
            faceBeans.add(toFaceBean(entry.getKey(), String.valueOf(tab++), entry.getValue()));
        }
        faceBeans.add(toFaceBean(TYPE_COLLECT, String.valueOf(tab), getCollectFaces(context)));
    }

    private List<EmojiBean> getCollectFaces(Context context) {
        List<EmojiBean> list = new ArrayList<>();
        // The first cell of the collected page is the add button, marked by the character "add"
        // and no url.
        EmojiBean add = new EmojiBean();
        add.setId(R.mipmap.icon_emoji_collect_add);
        add.setCharacter("add");
        list.add(add);
        List<CollectEmojiBean> collects = CollectEmojiHelper.getInstance(context).findAll();
        // Each collected face is a url picture whose md5 code also serves as its character.
        if (collects != null) {
            for (CollectEmojiBean collect : collects) {
                EmojiBean bean = new EmojiBean();
                bean.setImgType("url");
                bean.setCharacter(collect.getMd5Code());
                bean.setEmojiUrl(collect.getEmojiUrl());
                bean.setMd5Code(collect.getMd5Code());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Splits the faces of one type into pages: 7 x 3 for the small faces, the last cell of each
     * page being the delete key, and 4 x 2 for the others.
     */
    private FaceBean toFaceBean(String type, String tabNumber, List<EmojiBean> items) {
        FaceBean faceBean = new FaceBean();
        faceBean.setType(type);
        faceBean.setTabNumber(tabNumber);
        boolean small = row7.contains(type);
        int row = small ? 7 : 4;
        faceBean.setRow(row);
        faceBean.setItems(items);
        // 7 x 3 - 1 = 20 faces per small page leaves the last cell for the delete key; other pages
        // hold 4 x 2 = 8.
        int pageSize = small ? row * 3 - 1 : row * 2;
        List<List<EmojiBean>> pages = new ArrayList<>();
        // The pages.isEmpty() test gives an empty type one page; 45 small faces give pages
        // starting at 0, 20 and 40, the last holding 5 faces, 15 blanks and the delete key.
        for (int start = 0; start < items.size() || pages.isEmpty(); start += pageSize) {
            // Copies the sublist so padding the page never writes into items.
            List<EmojiBean> page = new ArrayList<>(items.subList(start, Math.min(items.size(), start + pageSize)));
            if (small) {
                // Blank beans pad a short small page so the delete key always sits in the last
                // cell.
                while (page.size() < pageSize) {
                    page.add(new EmojiBean());
                }
                EmojiBean del = new EmojiBean();
                del.setId(R.drawable.face_del_icon);
                page.add(del);
            }
            pages.add(page);
        }
        faceBean.setPageItems(pages);
        return faceBean;
    }

    /**
     * The tabs shown: the small faces, the collected faces and the tabs the user chose.
     */
    public synchronized void loadFaceTabs(Context context) {
        // Rebuilt on each call: the small faces and collected tabs first, then the saved
        // comma-separated types in order, skipping empty entries and repeats.
        loadEmojiType.clear();
        loadEmojiType.add(TYPE_EMOJI);
        loadEmojiType.add(TYPE_COLLECT);
        String tabs = (String) SharedPreferencesUtils.getInstance(context).get("default_emoji_tab", "");
        if (!TextUtils.isEmpty(tabs)) {
            for (String tab : tabs.split(",")) {
                if (!TextUtils.isEmpty(tab) && !loadEmojiType.contains(tab)) {
                    loadEmojiType.add(tab);
                }
            }
        }
        faceThumbnail.clear();
        for (String type : loadEmojiType) {
            CustomEmojiTabBean tab = new CustomEmojiTabBean();
            tab.setType(type);
            // A type with no parsed faces, other than the collected page, gets no thumbnail yet
            // stays in loadEmojiType, so the two lists can differ in length.
            List<EmojiBean> faces = typeFaces.get(type);
            if (TYPE_COLLECT.equals(type)) {
                tab.setResId(R.mipmap.icon_emoji_collect_add);
            } else if (faces != null && faces.size() > 0) {
                tab.setResId(faces.get(0).getId());
            } else {
                continue;
            }
            faceThumbnail.add(tab);
        }
    }

    /**
     * Returned without copying; rebuilds clear and refill this same list.
     */
    public List<FaceBean> getFaceBeans() {
        return faceBeans;
    }

    public List<String> getLoadEmojiType() {
        return loadEmojiType;
    }

    public List<CustomEmojiTabBean> getFaceThumbnail() {
        return faceThumbnail;
    }

    public List<String> getRow7() {
        return row7;
    }

    /**
     * Only the tab lists are rebuilt; face pages are left as they are, and the callback runs on
     * the caller's thread right after.
     */
    public void notifyDataSetChanged(Context context, IEmojiLoad load) {
        loadFaceTabs(context);
        if (load != null) {
            load.onComplete();
        }
    }

    public void notifyDataSetChangedCollectEmoji(Context context, IEmojiLoad load) {
        // Replaces only the collected page in place, keeping its tab number; the other pages are
        // untouched.
        synchronized (this) {
            for (int i = 0; i < faceBeans.size(); i++) {
                if (TYPE_COLLECT.equals(faceBeans.get(i).getType())) {
                    faceBeans.set(i, toFaceBean(TYPE_COLLECT, faceBeans.get(i).getTabNumber(), getCollectFaces(context)));
                }
            }
        }
        // The callback runs after the lock has been released.
        if (load != null) {
            load.onComplete();
        }
    }

    /**
     * The picture of a face character such as "[微笑]", or 0 when there is none.
     */
    public int convertEmojiText(Context context, String character) {
        if (TextUtils.isEmpty(character)) {
            return 0;
        }
        // The key is trimmed here, unlike convertNormalStringToSpannableString, which looks up the
        // bracketed text exactly; the context is not used.
        Integer id = characterIds.get(character.trim());
        return id == null ? 0 : id;
    }

    public SpannableString addFace(Context context, int imgId, String character) {
        SpannableString spannableString = new SpannableString(character);
        if (imgId != 0) {
            // An id of 0 leaves the text plain; otherwise the whole character string is shown as
            // the picture.
            spannableString.setSpan(new ImageSpan(getFaceDrawable(context, imgId)), 0, character.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Shows each known [character] in the text as its picture.
     */
    public SpannableString convertNormalStringToSpannableString(Context context, String str) {
        SpannableString spannableString = new SpannableString(str == null ? "" : str);
        if (TextUtils.isEmpty(str)) {
            return spannableString;
        }
        Matcher matcher = FACE_PATTERN.matcher(str);
        while (matcher.find()) {
            // Unknown codes stay as text; a known code is drawn as its picture.
            Integer id = characterIds.get(matcher.group());
            if (id != null && id != 0) {
                spannableString.setSpan(new ImageSpan(getFaceDrawable(context, id)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private Drawable getFaceDrawable(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        // Every face is drawn 20 dp square whatever the picture's own size, e.g. 55 px at density
        // 2.75.
        int size = DisplayUtils.dip2px(context, 20);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
