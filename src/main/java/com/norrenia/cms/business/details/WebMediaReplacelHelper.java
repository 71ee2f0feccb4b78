package com.norrenia.cms.business.details;

import android.content.Context;

import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Makes the detail page from the assets template: the content's body goes into the template,
 * whose script sends a tapped picture, with all the page's pictures, to the app's image preview.
 */
public class WebMediaReplacelHelper {
    static final String TEMPLATE = "cms_detail_template.html";
    static final String CONTENT_MARK = "{{content}}";

    private final Context context;
    private ContentCmsInfoEntry contentInfo;

    public WebMediaReplacelHelper(Context context) {
        this.context = context;
    }

    public void set_geComtenInfo(ContentCmsInfoEntry contentInfo) {
        this.contentInfo = contentInfo;
    }

    /**
     * The template, or "" when it can't be read.
     */
    public String readStringFromAssets() {
        try (InputStream in = context.getAssets().open(TEMPLATE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The template with the content's body in place of its mark.
     */
    public String findReplaceString(String template) {
        String content = contentInfo == null || contentInfo.getContent() == null ? "" : contentInfo.getContent();
        return template.replace(CONTENT_MARK, content);
    }
}
