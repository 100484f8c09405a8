// Stand-in for PictureSelector 2.x (not served by Maven Central): reads the picked media back from a result intent.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The intent's data Uri, then its ClipData items; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Uri uri = data.getData();
        if (uri != null) {
            result.add(new LocalMedia(uri.toString()));
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri item = clipData.getItemAt(i).getUri();
                if (item != null && !item.equals(uri)) {
                    result.add(new LocalMedia(item.toString()));
                }
            }
        }
        return result;
    }
}
