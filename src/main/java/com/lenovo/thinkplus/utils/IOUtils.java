/*
 * Groups file-system, asset and stream helpers. They locate external storage and the album
 * directory under it, read an asset word list, download a URL to a path, and create or recursively
 * delete directories. Others measure audio length with MediaPlayer, buffer a file stream in
 * memory, detect URLs in text and decode Base64 bitmaps. Most methods print or log exceptions and
 * return a fallback value instead of throwing.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IOUtils {

	/**
	 * 获取sd卡路径
	 * @return
	 */
	public static String getSDPath(){
		boolean is = hasSDCard();
		if (is) {
			File sdDir = Environment.getExternalStorageDirectory();
			// The trailing slash lets callers append a file name directly; "" is returned when
			// storage is not mounted.
			return sdDir.toString() + "/";
		} else {
			return "";
		}
	}

	/**
	 * sd卡是否存在
	 *
	 * @return
	 */
	public static boolean hasSDCard() {
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取emojiFile列表
	 * @param context
	 * @return
	 */
	public static List<String> getEmojiFile(Context context) {
		List<String> listData = new ArrayList<>();
		try {
			// Reads the asset named "emoji1", one list entry per line; on an IOException the lines
			// read so far are returned.
			InputStream in = context.getResources().getAssets().open("emoji1");
			BufferedReader bufReader = new BufferedReader(new InputStreamReader( in , "UTF-8"));
			String line="";
			while((line = bufReader.readLine()) != null)
				listData.add(line);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return listData;
	}

	/**
	 * 下载文件
	 *
	 * @param url  文件地址
	 * @param path 本地路径
	 */
	public static void downloadFile(String url, String path) {
		try {
			URL imgUrl;
			imgUrl = new URL(url);
			InputStream inputStream = imgUrl.openConnection().getInputStream();
			File file = new File(path);
			 // An existing file is deleted first; otherwise any missing parent directories are
			 // created so that the FileOutputStream can open.
			 if (file.exists()) {
			 file.delete();
			 }else {
			 File dirs = new File(file.getParent());
			 if (!dirs.exists()) {
			 dirs.mkdirs();
			 }
			 }
			OutputStream output = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
			int len;
			// Streams the response in 1024-byte chunks; any failure is only printed, which can
			// leave a partial file or no file.
			while ((len = inputStream.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建文件夹
	 *
	 * @param directoryPath 文件夹路径
	 */
	public static boolean createDirectory(String directoryPath) {
		if (directoryPath == null) {
			return false;
		}
		File directory = new File(directoryPath);
		// An existing path counts as success, even if it is a plain file rather than a directory.
		if (directory.exists()) {
			return true;
		}
		return directory.mkdirs();
	}

	/**
	 * 删除该文件夹下的所有文件和文件夹
	 *
	 * @param directoryPath
	 */
	public static boolean deleteDirectory(String directoryPath) {
		if (directoryPath == null) {
			return false;
		}
		File directory = new File(directoryPath);
		if (!directory.exists()) {
			return false;
		}
		if (directory.isDirectory()) {
			File[] files = directory.listFiles();
			// Recurses into subdirectories first, because File.delete removes a directory only
			// when it is empty.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i].getAbsolutePath());
				} else {
					files[i].delete();
				}
			}
		}
		directory.delete();
		// Returns true whenever the path existed, whether or not each individual delete succeeded.
		return true;
	}


	/**
	 * 获取音频文件时长
	 *
	 * @param filePath 文件路径
	 */
	public static int getDuration(String filePath, boolean isNet, Context context) {
		MediaPlayer player = new MediaPlayer();
		File file = new File(filePath);
		int duration = 0;
		try {
			if (file.exists()) {
				FileInputStream inputStream = null;
				inputStream = new FileInputStream(file);
				player.setDataSource(inputStream.getFD());
				player.prepare();
				// Rounds milliseconds up to whole seconds: 2500 ms gives 2 + 1 = 3, while 3000 ms
				// gives exactly 3.
				duration = player.getDuration() / 1000 + (player.getDuration() % 1000 > 0 ? 1 : 0);
				inputStream.close();
				player.stop();
				player.reset();
				player.release();
			} else {
				// When the path does not exist, the bundled asset default.amr is measured instead;
				// any exception leaves the result at 0.
				AssetFileDescriptor fileDescrip = context.getAssets().openFd("default.amr");
				player.setDataSource(fileDescrip.getFileDescriptor(), fileDescrip.getStartOffset(), fileDescrip.getLength());
				player.prepare();
				duration = player.getDuration() / 1000 + (player.getDuration() % 1000 > 0 ? 1 : 0);
				player.stop();
				player.reset();
				player.release();
			}
		} catch (Exception e) {
			LogUtils.e("getDurationError", e.getMessage());
		}
		return duration;
	}


	public static File getAlbumDir() {
		File dir = new File(getSDPath(), SamConstants.getDirectory() + SamConstants.Pic_Directory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File createImageFile(String url) throws IOException {
		// Only builds the File object under the album directory; nothing is created on disk here.
		File image = new File(getAlbumDir(),url);
		image.getPath();
		return image;
	}

	/**
	 * Reads the whole file into memory and returns it as a ByteArrayInputStream. The passed stream
	 * is left open, and null is returned after an IOException.
	 */
	public static InputStream getInputStream(FileInputStream fileInputStream) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			int len = 0;
			byte[] buffer = new byte[1024 * 4];
			while ((len = fileInputStream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			byte[] data = out.toByteArray();
			ByteArrayInputStream is = new ByteArrayInputStream(data);
			return is;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}


	// 判断字符串是否包含链接
	public static boolean containsUrl(String urlStr) {
		// find succeeds on a match anywhere in the text, not only on the whole string. Only http
		// and https schemes count, and the host needs at least one dot.
		Pattern p = Pattern.compile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?");
		Matcher m = p.matcher(urlStr);
		return m.find();
	}

	public static Bitmap base64ToBitmap(String base64String) {
		byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
	}
}
