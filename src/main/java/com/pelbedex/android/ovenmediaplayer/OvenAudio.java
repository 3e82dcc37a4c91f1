/*
 * Plays PCM audio for an OvenMediaPlayer through a streaming AudioTrack. InitAudio creates and
 * starts the track, then either fillBuffer overload pushes bytes into it; the int overload first
 * passes the shared buffer to the player's audio callback. Volume, speed, pause, resume and flush
 * act on the current track and do nothing without one, and the stored volume and speed are applied
 * again when a track is created. Release or deinitAudio drops the track, so InitAudio has to run
 * again before more audio can play.
 */
package com.pelbedex.android.ovenmediaplayer;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class OvenAudio extends Thread
{
    private AudioTrack mAudio = null;
    private int        mMinBufferSize = 0;
    private int        mSampleRate = 0;
    private int        mChannels = 0;
    private int        mEncoding = 0;
    /**
     * Read from the track when it is created, so setSpeed always scales from this rate and speed
     * changes do not compound.
     */
    private int        mBasePlaybackRate = 0;
    /**
     * Kept while no track exists, so a speed set early is applied by InitAudio.
     */
    private float      mPlaybackSpeed = 1.0f;

    private float      mVolume = 1.0f;

    private byte[]     mAudioBuf = null;

    static String      TAG = "OvenPlayerAudio";

    private OvenMediaPlayer mCore = null;

    public OvenAudio(OvenMediaPlayer oMediaPlayer)
    {
        mAudio = null;
        mVolume = 1.0f;


        // Fixed 19200-byte buffer handed out by getBuffer; fillBuffer(int) writes its first ret
        // bytes, so ret must not exceed this length.
        mAudioBuf = new byte[19200];

        if( oMediaPlayer != null)
        {
            mCore = oMediaPlayer;
        }
    }


    @Override
    public void run()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

        // Runs on this thread at audio priority and needs a non-null player, because it reads the
        // player's class UUID.
        nativeInit(mCore.getClassUuid());

    }

    public int Release()
    {
        android.util.Log.d(TAG, "Release");

        synchronized (this)
        {
            // Stops before releasing, then clears the field so later calls see no track and
            // InitAudio can build a new one.
            if (mAudio != null)
            {
                {
                    mAudio.stop ();
                }
                mAudio.release ();
            }

            mAudio = null;

            return 0;
        }
    }

    public byte[]    getBuffer()
    {
        return mAudioBuf;
    }

    public int    fillBuffer(byte[] audiobuffer, int bufferSize)
    {
        int nwrite = 0;

        if(mAudio != null && audiobuffer != null && bufferSize > 0 )
        {
            nwrite = mAudio.write(audiobuffer, 0, bufferSize);
        }
        else
        {
            android.util.Log.e(TAG, "fillBuffer is empty");
            // Returns 1 without writing when there is no track, no array or a non-positive size.
            nwrite = 1;
        }

        return nwrite;
    }

    public int    fillBuffer( int ret)
    {
        int nwrite = 0;

        if(mAudio != null && mAudioBuf != null && ret > 0 )
        {
            if( mCore != null)
            {
                // The callback gets the bytes before the track does, together with the channel
                // configuration, sample rate and encoding stored by InitAudio.
                mCore.cbAudioCallback(mAudioBuf, ret, mChannels, mSampleRate, mEncoding);
            }

            nwrite = mAudio.write(mAudioBuf, 0, ret);
        }
        else
        {
            android.util.Log.e(TAG, "fillBuffer is empty");
            nwrite = 1;
        }

        return nwrite;
    }

    public int InitAudio(int audioFreq, int channelConfig, int encoding, int bufferSizeMultiplier)
    {
        synchronized (this)
        {
            // A second call keeps the existing track, ignores the new arguments and returns the
            // earlier size.
            if (mAudio != null)
            {
                return mMinBufferSize;
            }

            // buffer size is the minimum buffer size times the given multiplier
            mMinBufferSize = AudioTrack.getMinBufferSize (audioFreq, channelConfig, encoding) * bufferSizeMultiplier;

            mAudio = new AudioTrack (AudioManager.STREAM_MUSIC, audioFreq, channelConfig, encoding, mMinBufferSize, AudioTrack.MODE_STREAM);
            if (mAudio == null)
            {
                return 0;
            }
            else
            {
                try
                {
                    // The track's own rate becomes the base; a stored speed of 1.5 on a base of
                    // 48000 sets 72000.
                    mBasePlaybackRate = mAudio.getPlaybackRate ();
                    if (mPlaybackSpeed != 1.0f)
                        mAudio.setPlaybackRate ((int)(mBasePlaybackRate * mPlaybackSpeed));
                }
                catch (Throwable t)
                {
        	        android.util.Log.e(TAG, "failed getPlayerbackRate");
                }
            }

            // Applies the stored volume again now that a track exists, clamping it to the
            // AudioTrack range.
            setVolume (mVolume);

            mSampleRate = audioFreq;
            // Holds the channel configuration constant passed in, not a channel count.
            mChannels = channelConfig;
            mEncoding = encoding;

            android.util.Log.i(TAG, String.format ("AudioTrack. rate:%d, channels:%d, encoding:%d, minBufSize:%d, pbrate:%d, volume:%f", audioFreq, channelConfig, encoding, mMinBufferSize, mBasePlaybackRate, mVolume));

            if (mAudio != null)
                mAudio.play ();

            return mMinBufferSize;
        }
    }

    public int setVolume (float value)
    {
        synchronized (this)
        {
            // Without a track the value is not stored, so a later InitAudio keeps the earlier
            // volume.
            if (mAudio == null)
            {
                return 0;
            }

            // Values outside the AudioTrack range are clamped, e.g. 2.0 becomes the maximum.
            if (value > getMaxVolume ())
            {
                mVolume = getMaxVolume ();
            }
            else if (value < getMinVolume ())
            {
                mVolume = getMinVolume ();
            }
            else
            {
                mVolume = value;
            }

            mAudio.setStereoVolume (mVolume, mVolume);
            return 0;
        }
    }

    public float getVolume ()
    {
        return mVolume;
    }

    public float getMaxVolume ()
    {
        return AudioTrack.getMaxVolume ();
    }

    public float getMinVolume ()
    {
        return AudioTrack.getMinVolume ();
    }

    // value is the speed in thousandths (1000 = normal speed)
    public int setSpeed (int value)
    {
        // Zero returns 1 and leaves the speed unchanged; 500 would give a factor of 0.5.
        if (value == 0)
            return 1;

        mPlaybackSpeed = value / 1000f;

        if (mAudio != null)
        {
            // With base 44100 and value 1500 this is 66150, cast to int before it is set.
            float newPlayerbackRate = mBasePlaybackRate * mPlaybackSpeed;
            try
            {
                mAudio.setPlaybackRate ((int)newPlayerbackRate);
            }
            catch (Throwable t)
            {
            	android.util.Log.e(TAG, "failed setPlayerbackRate");
            }
        }

        return 0;
    }

    public int getAudioSessionId ()
    {
        synchronized (this)
        {
            // -1 means no track exists.
            int					AudioSessionId = -1;
            if (mAudio != null)
                AudioSessionId = mAudio.getAudioSessionId ();
            
            return AudioSessionId;
        }
    }

    public int deinitAudio()
    {
        if (mAudio != null)
        {
            // Mutes, stops and releases the track; returns 1 whether or not one existed.
            mAudio.setStereoVolume(0.0f, 0.0f);
            mAudio.stop();
            mAudio.release();
            mAudio = null;
        }

        return 1;
    }

    public int pauseAudioPlayback()
    {
        if (mAudio != null)
        {
            mAudio.pause();
        }

        return 0;
    }

    public int resumeAudioPlayback()
    {
        if (mAudio != null)
        {
            mAudio.play();
            // Returns 1 only when a track was resumed, 0 otherwise.
            return 1;
        }

        return 0;
    }

    public void flush()
    {
        if (mAudio != null)
        {
        	mAudio.flush();
        }
    }

	private native void nativeInit(String strClassUuid);

	private native void nativeUninit(String strClassUuid);
}
