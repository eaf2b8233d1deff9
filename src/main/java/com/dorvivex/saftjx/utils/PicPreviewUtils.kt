/*
 * Opens the image preview screen for a single image URL, started from either an Activity or a
 * Fragment. Both overloads do the same steps: wrap the URL in one ImageInfo inside a one-element
 * list, put it in a Bundle with the start index, and start ImagePreviewActivity from the host.
 */
package com.dorvivex.saftjx.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity

class PicPreviewUtils {
    companion object {
        @JvmStatic
        fun preview(url: String, host: Activity) {
            val images: ArrayList<ImageInfo> = ArrayList()
            val info = ImageInfo()
            info.bigImageUrl = url
            images.add(info)
            val intent = Intent(host, ImagePreviewActivity::class.java)
            val bundle = Bundle()
            // The list is typed as ArrayList, which is Serializable, so putSerializable accepts
            // it.
            bundle.putSerializable("IMAGE_INFO", images)
            // The start index is 0 because the list holds only one image.
            bundle.putInt("CURRENT_ITEM", 0)
            intent.putExtras(bundle)
            host.startActivity(intent)
        }

        @JvmStatic
        fun preview(url: String, host: Fragment) {
            val images: ArrayList<ImageInfo> = ArrayList()
            val info = ImageInfo()
            info.bigImageUrl = url
            images.add(info)
            val intent = Intent(host.activity, ImagePreviewActivity::class.java)
            val bundle = Bundle()
            // Uses the same keys and values as the Activity overload.
            bundle.putSerializable("IMAGE_INFO", images)
            bundle.putInt("CURRENT_ITEM", 0)
            intent.putExtras(bundle)
            host.startActivity(intent)
        }
    }
}
