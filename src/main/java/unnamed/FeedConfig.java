/*
 * Holds an immutable snapshot of a feed's metadata copied from a FeedBuilder. It contains the
 * builder identity wrapped by Anchor.of, the list produced by configBuilder.build(), a set of text
 * fields, an image Uri and a sort index. equals and hashCode both cover all twelve fields. As a
 * result, two snapshots built from equal builder values compare equal and hash alike.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class FeedConfig {
    public final Anchor identity;
    public final ArrayBackedImmutableList config;
    public final String description;
    /**
     * The only primitive field. equals compares it with == and hashCode adds it as its plain int
     * value.
     */
    public final int sortIndex;
    public final String copyright;
    public final Uri imageUri;
    public final String category;
    public final String language;
    public final String link;
    public final String author;
    public final String subtitle;
    public final String title;

    /**
     * Each field is read from the builder once, at construction. builder.configBuilder must be
     * non-null, because build() is called on it directly.
     */
    public FeedConfig(FeedBuilder builder) {
        this.identity = Anchor.of(builder.identity);
        this.config = builder.configBuilder.build();
        String title = builder.title;
        // static read that makes sure Util is initialized
        int initValue = Util.SDK_INT;
        this.title = title;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.imageUri = builder.imageUri;
        this.link = builder.link;
        this.sortIndex = builder.sortIndex;
        this.author = builder.author;
        this.category = builder.category;
        this.language = builder.language;
        this.copyright = builder.copyright;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an exact FeedConfig class matches. The nullable fields go through Util.areEqual, while
        // sortIndex is compared as a primitive.
        if (this != obj) {
            if (obj != null && FeedConfig.class == obj.getClass()) {
                FeedConfig feedConfig = (FeedConfig) obj;
                // Identity and sortIndex are checked first, before the config list and the string
                // fields are compared.
                if (this.sortIndex == feedConfig.sortIndex && Intrinsics.areEqual(this.identity, feedConfig.identity)) {
                    if (this.config.equals(feedConfig.config) && Util.areEqual(this.description, feedConfig.description) && Util.areEqual(this.title, feedConfig.title) && Util.areEqual(this.subtitle, feedConfig.subtitle)) {
                        if (Util.areEqual(this.copyright, feedConfig.copyright) && Util.areEqual(this.imageUri, feedConfig.imageUri) && Util.areEqual(this.category, feedConfig.category) && Util.areEqual(this.language, feedConfig.language) && Util.areEqual(this.link, feedConfig.link) && Util.areEqual(this.author, feedConfig.author)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Uses the usual multiply-by-31 scheme seeded with 7, since 7 * 31 = 217, and adds the
        // fields in a fixed order. For an identity hash of 1 the first step gives (1 + 217) * 31 =
        // 6758. identity and config are dereferenced without a null check.
        int hashCode2 = (this.identity.hashCode() + 217) * 31;
        ArrayBackedImmutableList itemList = this.config;
        int hashCode3 = (hashCode2 + itemList.hashCode()) * 31;
        String str = this.description;
        // i receives only the author hash. It stays 0 when author is null, which matches the 0
        // used for every other null field.
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = (hashCode3 + hashCode) * 31;
        String str2 = this.title;
        // hashCode and hashCode2 are reused in turn as scratch values for each nullable field.
        // Each one is overwritten before it is added.
        if (str2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str2.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        String str3 = this.subtitle;
        if (str3 == null) {
            hashCode = 0;
        } else {
            hashCode = str3.hashCode();
        }
        int i4 = (((i3 + hashCode) * 31) + this.sortIndex) * 31;
        String str4 = this.copyright;
        if (str4 != null) {
            hashCode2 = str4.hashCode();
        } else {
            hashCode2 = 0;
        }
        int i5 = (i4 + hashCode2) * 31;
        Uri uri = this.imageUri;
        if (uri == null) {
            hashCode = 0;
        } else {
            hashCode = uri.hashCode();
        }
        int i6 = (i5 + hashCode) * 31;
        String str5 = this.category;
        if (str5 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str5.hashCode();
        }
        int i7 = (i6 + hashCode2) * 31;
        String str6 = this.language;
        if (str6 == null) {
            hashCode = 0;
        } else {
            hashCode = str6.hashCode();
        }
        int i8 = (i7 + hashCode) * 31;
        String str7 = this.link;
        if (str7 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str7.hashCode();
        }
        int i9 = (i8 + hashCode2) * 31;
        String str8 = this.author;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return i9 + i;
    }
}
