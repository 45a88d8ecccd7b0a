/*
 * Three-button dialog on DialogAlarm: take a photo, choose one from the album, or cancel. One
 * click listener serves all three buttons and dispatches by view id.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.nearfriend.R;

/**
 * 上传照片: take a photo, pick one from the album, or cancel. Each choice closes the dialog.
 */
public class PhotoUploadDialog extends DialogAlarm {

    /**
     * tackPhoto answers the take-photo button, and joinPhoto answers the album button.
     */
    public interface PhotoUpLisenter {
        void tackPhoto();

        void joinPhoto();

        void cancel();
    }

    PhotoUpLisenter photoUpLisenter;

    public PhotoUploadDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_upload, parent, true);
    }

    public void setPhotoUpListener(PhotoUpLisenter photoUpLisenter) {
        this.photoUpLisenter = photoUpLisenter;
    }

    @Override
    public void onViewCreated(View view) {
        // Any id other than take and album, which here can only be photo_cancel, goes to cancel().
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoUpLisenter != null) {
                    if (v.getId() == R.id.photo_take) {
                        photoUpLisenter.tackPhoto();
                    } else if (v.getId() == R.id.photo_album) {
                        photoUpLisenter.joinPhoto();
                    } else {
                        photoUpLisenter.cancel();
                    }
                }
                // Dismisses after the click whether or not a listener is set.
                dismiss();
            }
        };
        view.findViewById(R.id.photo_take).setOnClickListener(listener);
        view.findViewById(R.id.photo_album).setOnClickListener(listener);
        view.findViewById(R.id.photo_cancel).setOnClickListener(listener);
    }
}
