/*
 * Writes a QR code JPEG and a Code 128 PNG, each 300 pixels, into the working directory, then
 * prints both file names.
 */
import barcode.MatrixUtil;
import com.google.zxing.BarcodeFormat;

public class Example {
    public static void main(String[] args) throws Exception {
        MatrixUtil.makeMatrixPic("Hello, 二维码", 300, ".", "qr.jpg");
        MatrixUtil.makeMatrixPic("EXAMPLE-128", BarcodeFormat.CODE_128, 300, "png", ".", "code128.png");
        System.out.println("qr.jpg");
        System.out.println("code128.png");
    }
}
