package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MatrixUtil {
    /**
     * 生成矩阵图
     *
     * @param content  二维码携加的内容
     * @param barCode  二维码的类型
     * @param size     二维码的宽度和高度
     * @param fileType 二维码的格式
     * @param filePath 二维码生成后的存放路径
     * @param fileName 二维码生成后的名称
     * @throws Exception
     */
    public static void makeMatrixPic(String content, BarcodeFormat barCode, int size,
                                     String fileType, String filePath, String fileName) throws Exception {
        Map<EncodeHintType, Object> hint = new HashMap<>();
        // 设置编码字符集
        hint.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 白边大小
        hint.put(EncodeHintType.MARGIN, 1);
        // 生成矩阵
        MultiFormatWriter writer = new MultiFormatWriter();
        // Width and height are both size, so the image is square; a barCode format
        // MultiFormatWriter does not support throws here, before any file is made.
        BitMatrix bitMatrix = writer.encode(content, barCode, size, size, hint);
        // 生成二维码
        File outputFile = new File(filePath, fileName);
        MatrixToImageWriter.writeToFile(bitMatrix, fileType, outputFile);
    }

    /**
     * 生成jpg格式的二维码
     *
     * @param content  二维码携加的内容
     * @param size     二维码的宽度和高度
     * @param filePath 二维码生成后的存放路径
     * @param fileName 二维码生成后的名称
     * @throws Exception
     */
    public static void makeMatrixPic(String content, int size, String filePath, String fileName) throws Exception {
        // Always a QR code in jpg format; fileName is used unchanged, so its extension is left to
        // the caller.
        makeMatrixPic(content, BarcodeFormat.QR_CODE, size, "jpg", filePath, fileName);
    }
}
