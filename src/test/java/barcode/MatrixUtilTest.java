/*
 * Checks the images written by MatrixUtil.makeMatrixPic by reading them back with ImageIO and
 * decoding them with ZXing. Each test writes into its own JUnit temporary folder, so file names
 * never clash between tests.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import java.awt.image.BufferedImage;
import java.io.File;

import static org.junit.Assert.*;

public class MatrixUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Binarizes the image's luminance and lets MultiFormatReader detect the symbology, so one
     * helper decodes any written format; it throws if no code is found.
     */
    private static String decode(BufferedImage image) throws Exception {
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(image)))).getText();
    }

    @Test
    public void writesAnyFormatAsSquareImage() throws Exception {
        String path = folder.getRoot().getPath();
        // Non-ASCII text checks that characters survive encoding, and 200 must come back as both
        // width and height.
        MatrixUtil.makeMatrixPic("条码 ünïcode", BarcodeFormat.QR_CODE, 200, "png", path, "qr.png");
        BufferedImage image = ImageIO.read(new File(path, "qr.png"));
        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        assertEquals("条码 ünïcode", decode(image));
    }

    @Test
    public void writesQrCodeAsJpgUnderGivenName() throws Exception {
        MatrixUtil.makeMatrixPic("hello jpg", 200, folder.getRoot().getPath(), "code");
        File file = new File(folder.getRoot(), "code");
        // The file name has no extension, so the format is detected from the file's bytes rather
        // than its name.
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            assertEquals("jpeg", reader.getFormatName().toLowerCase());
        }
        assertEquals("hello jpg", decode(ImageIO.read(file)));
    }

    @Test
    public void unsupportedFormatThrowsAndWritesNoFile() throws Exception {
        try {
            MatrixUtil.makeMatrixPic("x", BarcodeFormat.MAXICODE, 100, "png", folder.getRoot().getPath(), "m.png");
            fail();
        } catch (IllegalArgumentException expected) {
            // Runs only after the exception, confirming no file was left behind for the rejected
            // format.
            assertFalse(new File(folder.getRoot(), "m.png").exists());
        }
    }
}
