// Stand-in for EasyImage (not served by any registry here): the chooser kinds the app asks for.
package pl.aprilapps.easyphotopicker

enum class ChooserType {
    CAMERA_AND_GALLERY
}
