package com.dorvivex.saftjx.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtils {

    /** Calls the number at once (needs CALL_PHONE). */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the dialler with the number filled in. */
    public static void diallPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
