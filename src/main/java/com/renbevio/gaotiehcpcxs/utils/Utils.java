/*
 * Reads a whole asset file into a String and formats numbers with two decimals.
 */
package com.renbevio.gaotiehcpcxs.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static String getJson(Context context, String fileName) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //打开assets中的文件并按字节读取
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a read error the bytes read so far are kept, so the result may be partial or
            // empty.
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Bytes are decoded with the platform default charset.
        return outputStream.toString();
    }

    public static String setDoubleTwo(double price){
        // Rounds to two places, so 3.456 gives "3.46"; the decimal separator follows the default
        // locale.
        return String.format("%.2f", price);
    }
}
