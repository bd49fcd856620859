/*
 * Records microphone audio to a file and plays back recorded files or raw resources through one
 * shared singleton. startRecord builds the recorder lazily, and stopRecord tears it down, as does
 * startRecord itself on failure. The player is reused between playRecorder calls and released when
 * a clip completes or is stopped. playPath holds the file being played and is cleared to "" on
 * completion or stop.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * 
 * 录音和播放
 * 
 */
public class SoundUtils implements MediaRecorder.OnErrorListener{
	
	private static SoundUtils INSTANCE;

	private MediaPlayer mMediaPlayer;

	private static MediaRecorder mMediaRecorder;

	public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;

	private static int SAMPLE_RATE_IN_HZ = 8000;

	private static String playPath;

	public interface IOnCompletionListener {
		void onComplete();
	}

	private SoundUtils() {
	}

	/**
	 * 获取单例
	 */
	public static SoundUtils getInstance() {
		if (INSTANCE == null) {
			synchronized (SoundUtils.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundUtils();
				}
			}
		}
		return INSTANCE;
	}

	private void initMedia(String path) throws Exception {
		// The setters run in the order MediaRecorder requires: source, then format, then encoder
		// and rate, then file. The path takes effect only when a new recorder is built here.
		if (mMediaRecorder == null) {
			mMediaRecorder = new MediaRecorder();
			mMediaRecorder.setOnErrorListener(this);
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mMediaRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			 mMediaRecorder
			 .setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mMediaRecorder.setAudioSamplingRate(SAMPLE_RATE_IN_HZ);

			mMediaRecorder.setMaxDuration(MAX_LENGTH);
			mMediaRecorder.setOutputFile(path);
		}
	}

	/**
	 * 开始录音
	 * 
	 * @param context
	 * @param path
	 * @return true when recording started
	 */
	public boolean startRecord(final Context context, String path) {

		try {
			initMedia(path);
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(context, "麦克风不可用", Toast.LENGTH_SHORT).show();
			return false;
		}
		Log.e("fff", "录音路径:" + path);
		try {
			mMediaRecorder.prepare();
			mMediaRecorder.start();
			return true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The failed recorder is released so that the next start builds a fresh one.
		mMediaRecorder.release();
		mMediaRecorder = null;
		return false;
	}

	/**
	 * 录音停止
	 */
	public void stopRecord(){
		if (mMediaRecorder != null) {
			try {
				// Listeners are detached first so that no callback arrives during teardown. stop()
				// throws a RuntimeException if called too soon after start with no data, and the
				// catches let release() run regardless.
				mMediaRecorder.setOnErrorListener(null);
				mMediaRecorder.setOnInfoListener(null);
				mMediaRecorder.setPreviewDisplay(null);
				mMediaRecorder.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
	}

	/**
	 * 播放
	 * 
	 * @param path
	 */
	public void playRecorder(final Context context, final String path,
							 final IOnCompletionListener completionListener) {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		try {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			// reset() returns the player to its idle state, the only state in which setDataSource
			// is accepted.
			mMediaPlayer.reset(); // 把各项参数恢复到初始状态
			File file = new File(path);
			setPlayPath(path);
			// Both branches set the same source and listener and differ only by a log line; a
			// missing file fails in setDataSource or prepare() and is caught below.
			if (file.exists()) {
				mMediaPlayer.setDataSource(path); // 读取文件
				// 当播放完毕后，该函数会释放MediaPlayer
				mMediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								Log.e("fff", "播放方程");
								setPlayPath("");
								mMediaPlayer.release();
								mMediaPlayer = null;
								// 停止当前界面的动画
								if (completionListener != null) {
									completionListener.onComplete();
								}
							}
						});
				mMediaPlayer.prepare(); // 缓冲
				mMediaPlayer.start(); // 开始
			} else {
				mMediaPlayer.setDataSource(path);
				// 当播放完毕后，该函数会释放MediaPlayer
				mMediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								setPlayPath("");
								mMediaPlayer.release();
								mMediaPlayer = null;
								// 停止当前界面的动画
								if (completionListener != null) {
									completionListener.onComplete();
								}
							}
						});
				mMediaPlayer.prepare(); // 缓冲
				mMediaPlayer.start(); // 开始
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 系统通知 扬声器
	 *
	 * @param context
	 */
	public void play(Context context, int raw) {
		if (mMediaPlayer != null) {
			// The old player is released before create() builds one for the raw resource; playPath
			// is left unchanged, and a completion listener set by playRecorder no longer fires.
			mMediaPlayer.release();
		}
		mMediaPlayer = MediaPlayer.create(context, raw);
		mMediaPlayer.start();
	}

	/**
	 * 停止播放
	 */
	public void stopPlayer() {
		// A fresh idle player is made only so that isPlaying() can be asked; a player that exists
		// but is not playing is kept, not released.
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		setPlayPath("");
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * 判断是否正在播放
	 */
	public boolean isPlay() {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		return mMediaPlayer.isPlaying();
	}

	/**
	 * 获取当前声音的大小
	 */
	public double getMaxAmplitude() {
		try {
			if (mMediaRecorder != null) {
				// getMaxAmplitude() gives the peak 16-bit sample since the last call, so dividing
				// by 32768 scales it to 0..1, and a peak of 16384 gives 0.5.
				return (1.0f * mMediaRecorder.getMaxAmplitude()) / 32768;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		if (mr != null)
			try {
				// reset() returns the recorder to its initial state, but the field still points to
				// it, so stopRecord is what releases it.
				mr.reset();
			} catch (IllegalStateException e) {
				Log.w("Yixia", "stopRecord", e);
			} catch (Exception e) {
				Log.w("Yixia", "stopRecord", e);
			}

	}

	public String getPlayPath() {
		return playPath;
	}

	public void setPlayPath(String currentPath) {
		SoundUtils.playPath = currentPath;

	}
	
	/**
	 * 获取当前音频的总时长(毫秒)
	 */
	public int getDuration(){
		try{
			if (mMediaPlayer != null) {
				// The value is in milliseconds; a player in a state that does not allow the call
				// throws, and that is caught and reported as 0.
				return mMediaPlayer.getDuration();
			}
		}catch (RuntimeException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 获取当前播放的进度
	 */
	public int getCurrentPosition(){
		try{
			if (mMediaPlayer != null) {
				return mMediaPlayer.getCurrentPosition();
			}
		}catch (RuntimeException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
