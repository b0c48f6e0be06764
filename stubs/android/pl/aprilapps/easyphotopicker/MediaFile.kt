// Stand-in for EasyImage (not served by any registry here): a picked image copied into the cache dir.
package pl.aprilapps.easyphotopicker

import java.io.File

class MediaFile(val file: File)
