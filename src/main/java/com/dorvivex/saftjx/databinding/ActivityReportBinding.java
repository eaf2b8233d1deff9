/*
 * Binds the report screen's view tree to typed fields: text entry with a count label, address and
 * community rows, picture, video and voice sections, a yes/no radio group, a RecyclerView inside a
 * ScrollView, and an included title header. inflate builds the tree from the activity_report
 * layout and passes it to bind. bind looks up every required view in a fixed order and calls the
 * private constructor only when all are found. The first missing ID stops binding with a
 * NullPointerException that names it. A bound instance therefore has every public field non-null,
 * and the fields are final, so it never changes.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.VoiceView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The underscore keeps it apart from the public rootView field, which
   * bind fills with this same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final ImageView addVideo;

  /**
   * Typed only as View, like the other divider fields, so bind accepts any view class at this ID
   * without a narrower cast.
   */
  @NonNull
  public final View addressDiv;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final View belongDiv;

  @NonNull
  public final TextView belongTitle;

  @NonNull
  public final ImageView bfIv;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final View contentDiv;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editAddress;

  /**
   * The only EditText here, so the only field whose text the user types directly.
   */
  @NonNull
  public final EditText editContent;

  /**
   * Holds a nested binding for the included title layout rather than a plain view.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final TextView picDesc;

  @NonNull
  public final View picDiv;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final TextView publicTitle;

  /**
   * rbno, rbsex and rbyes are each looked up by their own ID; bind does not check that the two
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbno;

  @NonNull
  public final RadioGroup rbsex;

  @NonNull
  public final RadioButton rbyes;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Never looked up by ID. bind passes the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final RTextView tip;

  @NonNull
  public final RImageView video;

  @NonNull
  public final View videoDiv;

  @NonNull
  public final ImageView videoIvDel;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View voiceDiv;

  @NonNull
  public final ImageView voiceIvDel;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final RTextView voiceTime;

  @NonNull
  public final TextView voiceTitle;

  /**
   * A custom VoiceView, so the lookup for it fails with ClassCastException if the layout puts
   * another view class at that ID.
   */
  @NonNull
  public final VoiceView voiceTv;

  /**
   * Private, so every instance comes from bind. The parameters appear in the same order in which
   * bind resolves them, with the root first.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView_, @NonNull ImageView addPic,
      @NonNull ImageView addVideo, @NonNull View addressDiv, @NonNull TextView addressTitle,
      @NonNull View belongDiv, @NonNull TextView belongTitle, @NonNull ImageView bfIv,
      @NonNull TextView community, @NonNull TextView contentCount, @NonNull View contentDiv,
      @NonNull TextView contentTitle, @NonNull ImageView edit, @NonNull TextView editAddress,
      @NonNull EditText editContent, @NonNull NormalPageTitleBinding header,
      @NonNull TextView picDesc, @NonNull View picDiv, @NonNull TextView picTitle,
      @NonNull TextView publicTitle, @NonNull RadioButton rbno, @NonNull RadioGroup rbsex,
      @NonNull RadioButton rbyes, @NonNull RecyclerView recycler, @NonNull LinearLayout rootView,
      @NonNull ScrollView scroll, @NonNull RTextView sure, @NonNull RTextView tip,
      @NonNull RImageView video, @NonNull View videoDiv, @NonNull ImageView videoIvDel,
      @NonNull TextView videoTitle, @NonNull View voiceDiv, @NonNull ImageView voiceIvDel,
      @NonNull ConstraintLayout voiceLayout, @NonNull RTextView voiceTime,
      @NonNull TextView voiceTitle, @NonNull VoiceView voiceTv) {
    this.rootView_ = rootView_;
    this.addPic = addPic;
    this.addVideo = addVideo;
    this.addressDiv = addressDiv;
    this.addressTitle = addressTitle;
    this.belongDiv = belongDiv;
    this.belongTitle = belongTitle;
    this.bfIv = bfIv;
    this.community = community;
    this.contentCount = contentCount;
    this.contentDiv = contentDiv;
    this.contentTitle = contentTitle;
    this.edit = edit;
    this.editAddress = editAddress;
    this.editContent = editContent;
    this.header = header;
    this.picDesc = picDesc;
    this.picDiv = picDiv;
    this.picTitle = picTitle;
    this.publicTitle = publicTitle;
    this.rbno = rbno;
    this.rbsex = rbsex;
    this.rbyes = rbyes;
    this.recycler = recycler;
    this.rootView = rootView;
    this.scroll = scroll;
    this.sure = sure;
    this.tip = tip;
    this.video = video;
    this.videoDiv = videoDiv;
    this.videoIvDel = videoIvDel;
    this.videoTitle = videoTitle;
    this.voiceDiv = voiceDiv;
    this.voiceIvDel = voiceIvDel;
    this.voiceLayout = voiceLayout;
    this.voiceTime = voiceTime;
    this.voiceTitle = voiceTitle;
    this.voiceTv = voiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private root, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching happens in the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // reported.
    int id;
    // Every failed lookup breaks to the end of this block, so the constructor runs only when all
    // views are found. With 37 checked lookups, one missing view stops the remaining ones from
    // being tried.
    missingId: {
      id = R.id.add_pic;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // ImageView at the assignment, so a view of another class with this ID throws
      // ClassCastException instead of reaching the null check.
      ImageView addPic = rootView.findViewById(R.id.add_pic);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.add_video;
      ImageView addVideo = rootView.findViewById(R.id.add_video);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.address_div;
      View addressDiv = rootView.findViewById(R.id.address_div);
      if (addressDiv == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(R.id.address_title);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.belong_div;
      View belongDiv = rootView.findViewById(R.id.belong_div);
      if (belongDiv == null) {
        break missingId;
      }

      id = R.id.belong_title;
      TextView belongTitle = rootView.findViewById(R.id.belong_title);
      if (belongTitle == null) {
        break missingId;
      }

      id = R.id.bf_iv;
      ImageView bfIv = rootView.findViewById(R.id.bf_iv);
      if (bfIv == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = rootView.findViewById(R.id.community);
      if (community == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = rootView.findViewById(R.id.content_count);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.content_div;
      View contentDiv = rootView.findViewById(R.id.content_div);
      if (contentDiv == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView editAddress = rootView.findViewById(R.id.edit_address);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(R.id.edit_content);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // By this point the header view exists, and its own binding resolves the title layout's
      // children.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.pic_desc;
      TextView picDesc = rootView.findViewById(R.id.pic_desc);
      if (picDesc == null) {
        break missingId;
      }

      id = R.id.pic_div;
      View picDiv = rootView.findViewById(R.id.pic_div);
      if (picDiv == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = rootView.findViewById(R.id.pic_title);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.public_title;
      TextView publicTitle = rootView.findViewById(R.id.public_title);
      if (publicTitle == null) {
        break missingId;
      }

      id = R.id.rbno;
      RadioButton rbno = rootView.findViewById(R.id.rbno);
      if (rbno == null) {
        break missingId;
      }

      id = R.id.rbsex;
      RadioGroup rbsex = rootView.findViewById(R.id.rbsex);
      if (rbsex == null) {
        break missingId;
      }

      id = R.id.rbyes;
      RadioButton rbyes = rootView.findViewById(R.id.rbyes);
      if (rbyes == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root itself fills the rootView field. If
      // the root is not a LinearLayout, this cast throws ClassCastException before scroll and the
      // lookups after it run.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.scroll;
      // From here on the lookups continue in the same alphabetical run of IDs.
      ScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tip;
      RTextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      id = R.id.video;
      RImageView video = rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_div;
      View videoDiv = rootView.findViewById(R.id.video_div);
      if (videoDiv == null) {
        break missingId;
      }

      id = R.id.video_iv_del;
      ImageView videoIvDel = rootView.findViewById(R.id.video_iv_del);
      if (videoIvDel == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(R.id.video_title);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.voice_div;
      View voiceDiv = rootView.findViewById(R.id.voice_div);
      if (voiceDiv == null) {
        break missingId;
      }

      id = R.id.voice_iv_del;
      ImageView voiceIvDel = rootView.findViewById(R.id.voice_iv_del);
      if (voiceIvDel == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = rootView.findViewById(R.id.voice_layout);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_time;
      RTextView voiceTime = rootView.findViewById(R.id.voice_time);
      if (voiceTime == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextView voiceTitle = rootView.findViewById(R.id.voice_title);
      if (voiceTitle == null) {
        break missingId;
      }

      id = R.id.voice_tv;
      // Last lookup. Reaching the line after its check means every required view was found.
      VoiceView voiceTv = rootView.findViewById(R.id.voice_tv);
      if (voiceTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView_ and as rootView2, so both fields refer to one
      // object.
      return new ActivityReportBinding((LinearLayout) rootView, addPic, addVideo, addressDiv,
          addressTitle, belongDiv, belongTitle, bfIv, community, contentCount, contentDiv,
          contentTitle, edit, editAddress, editContent, binding_header, picDesc, picDiv, picTitle,
          publicTitle, rbno, rbsex, rbyes, recycler, rootView2, scroll, sure, tip, video, videoDiv,
          videoIvDel, videoTitle, voiceDiv, voiceIvDel, voiceLayout, voiceTime, voiceTitle, voiceTv);
    }
    // Example: if add_pic is found but add_video is not, id holds R.id.add_video at the break.
    // getResourceName then yields a name of the form "com.dorvivex.saftjx:id/add_video", and the
    // message reads "Missing required view with ID: com.dorvivex.saftjx:id/add_video".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a checked exception, so nothing forces them
    // to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
