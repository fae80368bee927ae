// Stand-in for Matisse (not served here): a rule that may refuse a media item the user picks.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    public static final int K = 1024;

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            // Matisse checks each type against the item's content URI through MimeType.checkType;
            // this stub only compares MIME strings.
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
