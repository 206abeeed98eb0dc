// Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): builds an ACTION_SEND share intent.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URL;

/**
 * With no Twitter app installed this stub returns a plain ACTION_SEND that any app may take, where
 * Twitter Kit falls back to a web tweet intent.
 */
public class TweetComposer {
    private TweetComposer() {
    }

    public static class Builder {
        private final Context context;
        private URL url;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        /** Sent to the Twitter app when one is installed, otherwise to any app that accepts the share. */
        public Intent createIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (url != null) {
                intent.putExtra(Intent.EXTRA_TEXT, url.toString());
            }
            if (image != null) {
                intent.putExtra(Intent.EXTRA_STREAM, image);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    break;
                }
            }
            return intent;
        }
    }
}
