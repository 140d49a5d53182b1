package images;

/**
 * The image a bitmap was decoded from, as BitmapLoadCallback hands it on; nothing reads its details.
 */
public class ImageSource {
}
