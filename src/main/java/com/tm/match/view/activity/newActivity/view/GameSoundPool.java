/*
 * Loads seven sound effects into one SoundPool and plays them by key at the music stream's current
 * volume. initGameSound must run before playSound, because the key-to-sound-id map starts empty.
 */
package com.tm.match.view.activity.newActivity.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.tm.match.R;

import java.util.HashMap;

public class GameSoundPool {

    private SoundPool soundPool;
    private HashMap<Integer, Integer> map;
    private Context mainActivity;

    public GameSoundPool(Context context) {
        this.mainActivity = context;
        map = new HashMap<Integer, Integer>();
        // Allows up to eight sounds to play at once, on the music stream.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

    }

    public void initGameSound() {//加载音效到Map集合

        // Keys 1 to 7 map to the ids that SoundPool.load returns. Loading is asynchronous, so a
        // play issued right after may be silent.
        map.put(1, soundPool.load(mainActivity, R.raw.littke_rose, 1));
        map.put(2, soundPool.load(mainActivity, R.raw.brick, 1));
        map.put(3, soundPool.load(mainActivity, R.raw.kiss, 1));
        map.put(4, soundPool.load(mainActivity, R.raw.chocolate, 1));
        map.put(5, soundPool.load(mainActivity, R.raw.fireworks, 1));
        map.put(6, soundPool.load(mainActivity, R.raw.hat, 1));
        map.put(7, soundPool.load(mainActivity, R.raw.bruin, 1));
    }

    public void playSound(int position, int loop) {
        AudioManager aManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);//得到系统的AudioManager服务
        float stramVolumeCurrent = aManager.getStreamVolume(AudioManager.STREAM_MUSIC);//得到当前音量值
        float stramVolumeMax = aManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//得到系统的最大音量
        // Scales by the current share of the maximum: a volume of 5 out of 15 gives about 0.33 for
        // both channels.
        float volume = stramVolumeCurrent / stramVolumeMax;//音量值 与得到的音量值成正比

        // A key with no entry yields null, which fails when unboxed to int. A loop of 0 plays
        // once, and -1 repeats until stopped.
        soundPool.play(map.get(position), volume, volume, 1, loop, 1f);//调soundPool的play方法进行声音的播放
    }
}
