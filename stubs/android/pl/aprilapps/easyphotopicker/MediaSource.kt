// Stand-in for EasyImage (not served by any registry here): where a picked image came from.
package pl.aprilapps.easyphotopicker

enum class MediaSource {
    GALLERY, CAMERA_IMAGE, CHOOSER
}
