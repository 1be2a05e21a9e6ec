/*
 * Wraps the iFlytek speech SDK for text-to-speech and voice input. A single SpeechSynthesizer
 * lives in a static field and is created and configured for cloud synthesis by the constructor,
 * which getInstance runs lazily. configureSynthesizer and startSpeaking need that field filled
 * first. SpeechListener callbacks write playback state into the static currentState, which
 * getState and updateState share. showVoiceInput opens a recognizer dialog and appends the parsed
 * text to an EditText.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.dravator.basic.common.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.advert.AppFlags;
import app.download.AppContext;
import app.download.AppIdProvider;
import app.download.Logger2;
import app.download.SpUtils;

public class SpeechHelper {
    // 语音合成对象
    public static SpeechSynthesizer synthesizer;

    /**
     * Static, so every SpeechHelper instance and every SpeechListener reads and writes the same
     * value.
     */
    public static int currentState;
    public static final int STATE_SPEAKING = 1;    // 正在播放
    public static final int STATE_PAUSED = 2;    // 暂停播放
    public static final int STATE_IDLE = 3;    // 播放停止
    /**
     * Index 0 is the default voice and index 1 the channel-O voice; index 0 also names the local
     * voice resource.
     */
    public static String[] VOICE_NAMES = {
            "xiaoyan", "xiaoyu", "catherine", "henry", "vimary",
            "vixy", "xiaoqi", "vixf", "xiaomei", "xiaolin",
            "xiaorong", "xiaoqian", "xiaokun", "xiaoqiang",
            "vixying", "xiaoxin", "nannan", "vils"};

    public static InitListener initListener = code -> logInitResult(code);

    /**
     * Maps SDK callbacks to states: begin and resume set STATE_SPEAKING, pause sets STATE_PAUSED,
     * and completion sets STATE_IDLE.
     */
    public static class SpeechListener implements SynthesizerListener {
        @Override
        public void onSpeakBegin() {
            setState(STATE_SPEAKING);
            Logger2.debug("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            setState(STATE_PAUSED);
            Logger2.debug("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            setState(STATE_SPEAKING);
            Logger2.debug("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            Logger2.debug("onBufferProgress:", percent, beginPos, endPos);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Logger2.debug("onSpeakProgress:", percent, beginPos, endPos);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // State becomes idle before the error check, so a failed synthesis also ends in
            // STATE_IDLE.
            setState(STATE_IDLE);
            if (error == null) {
                Logger2.debug("播放完成");
            } else {
                Logger2.debug(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                Logger2.info("session id =" + obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID));
            }

            if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
                // Concatenating a byte[] logs the array reference, not the audio bytes.
                Logger2.info("MscSpeechLog", "buf is =" + obj.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER));
            }
        }
    }

    public static int setState(int state) {
        currentState = state;
        return state;
    }

    public static String parseRecognizerResult(RecognizerResult recognizerResult) {
        String text = extractText(recognizerResult);
        return text;
    }

    public static SpeechHelper instance = null;

    /**
     * Lazily creates the instance under the class lock, re-checking inside so that two threads
     * racing on the first call create only one.
     */
    public static final SpeechHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechHelper.class) {
                if (instance == null) {
                    instance = new SpeechHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Setup is skipped when the static synthesizer already exists, so extra instances reuse the
     * first configuration.
     */
    public SpeechHelper() {
        Context context = AppContext.getContext();
        if (synthesizer == null) {
            SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + AppIdProvider.getValue("SPEECH_APPID"));
            // 初始化合成对象
            synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            // If creation returns null, the SDK is registered and creation is attempted once more;
            // if it is still null, no parameters are set.
            if (synthesizer == null) {
                SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + AppIdProvider.getValue("SPEECH_APPID"));
                synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            }
            if(synthesizer != null){
                // 清空参数
                synthesizer.setParameter(SpeechConstant.PARAMS, null);
                // 设置引擎类型为在线合成
                synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

                synthesizer.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");

                // 按渠道选择发音人
                synthesizer.setParameter(SpeechConstant.VOICE_NAME, AppFlags.isChannelO() ? VOICE_NAMES[1] : VOICE_NAMES[0]);
                // 设置合成语速
                synthesizer.setParameter(SpeechConstant.SPEED, "50");
                // 设置合成音调
                synthesizer.setParameter(SpeechConstant.PITCH, "50");
                // 设置合成音量
                synthesizer.setParameter(SpeechConstant.VOLUME, "50");
                // 设置播放器音频流类型
                synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");

                // 设置播放合成音频时请求音频焦点
                synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

                // 设置音频保存格式和路径
                synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
                // Synthesized audio is also written as PCM to msc/tts.pcm on external storage.
                synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
            }
        }
    }

    public static void logInitResult(int code) {
        Logger2.info("InitListener init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            Logger2.info("初始化失败,错误码：" + code);
        }
    }

    /**
     * Joins two asset resource paths with ';': the shared tts/common.jet and the .jet file of
     * VOICE_NAMES[0].
     */
    public static String getTtsResourcePath(Context context) {
        StringBuffer tempBuffer = new StringBuffer();
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "tts" + "/common.jet"));
        tempBuffer.append(";");
        // 发音人资源
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "tts/" + VOICE_NAMES[0] + ".jet"));
        return tempBuffer.toString();
    }

    /**
     * Concatenates the first candidate "w" of each "cw" entry under "ws". Example:
     * {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好". On malformed JSON, only the text
     * gathered before the error is returned.
     */
    public static String parseJsonResult(String results) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(results);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public static String extractText(RecognizerResult result) {
        return parseJsonResult(result.getResultString());
    }

    public static void startSpeaking(SpeechSynthesizer mTts, String text) {
        // Each call attaches a new listener, which still updates the shared static state.
        mTts.startSpeaking(text, new SpeechListener());
    }

    /**
     * The dialog is set to Mandarin Chinese. Every result callback, partial or last, is appended,
     * so text builds up in the EditText.
     */
    public static void showVoiceInput(final Context Context, final EditText editText) {
        RecognizerDialog dialog = new RecognizerDialog(Context, null);
        Log.e("JANEDOE", "DIALOG" + dialog);
        dialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        dialog.setParameter(SpeechConstant.ACCENT, "mandarin");
        //设置监听对象
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                String voiceResultText = parseRecognizerResult(recognizerResult);
                editText.append(voiceResultText);
            }

            @Override
            public void onError(SpeechError error) {
                // Each listed code shows its own toast; any other code shows a generic one.
                switch (error.getErrorCode()) {
                    case ErrorCode.MSP_ERROR_NO_DATA: {
                        Toast.makeText(Context, "您好像没有说话", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 20001: {
                        Toast.makeText(Context, "请检查网络", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 20016: {
                        Toast.makeText(Context, "请允许程序获取录音权限", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default: {
                        Toast.makeText(Context, "异常", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Marks the state idle, then stops and destroys the synthesizer. The static field keeps its
     * reference afterwards.
     */
    public void release() {
        if (synthesizer != null) {
            currentState = STATE_IDLE;
            synthesizer.stopSpeaking();
            // 退出时释放连接
            synthesizer.destroy();
        }
    }

    public int getState() {
        return currentState;
    }

    public SpeechSynthesizer configureSynthesizer() {
        Context context = AppContext.getContext();
        // The saved speed grade, default 1, is used as an index into broadcast_voice_list, so it
        // must lie within that array.
        int VOICE_SPEED_GRADE = SpUtils.getInt(context, "BROADCAST_VOICE_SPEED_GRADE", 1);
        String speedValue = context.getResources().getStringArray(R.array.broadcast_voice_list)[VOICE_SPEED_GRADE];
        synthesizer.setParameter(SpeechConstant.SPEED, speedValue);
        return synthesizer;
    }

    public void updateState(int state) {
        // Writes the shared static state, the same field the listener updates.
        this.currentState = state;
    }
}
