// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech, over a vendor ASR SDK that no registry serves): one recognition event.
package com.dravator.intelligentspeech.aWordRecognize.callback;

/** One recognition event: the task it belongs to and its payload (the text recognised so far). */
public class RecognizeInfo {

    private final String taskId;
    private final Payload payload;

    public RecognizeInfo(String taskId, Payload payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private final String result;

        public Payload(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
