package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodApp.BloodApp;

class PhotoTypeListener implements comm.cchong.Common.Dialog.PhotoTypeListener {
    final MineProblemDetailActivity361 activity;

    PhotoTypeListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPhotoType(String photoType) {
        activity.mImageTitle = photoType;
        // Devices with a camera get the photo-source dialog first; others go straight to selectPhoto.
        if (BloodApp.HasCamera)
            activity.showDialog(MineProblemDetailActivity361.DIALOG_PHOTO_SOURCE);
        else
            activity.selectPhoto();
    }
}
