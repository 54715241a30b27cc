/*
 * Resamples integer PCM audio from a file's sample rate to a memory sample rate, with one
 * ChannelFilter per channel. feedPcmSamples scales the samples into float input buffers, then runs
 * processSamples. processBlock runs the filters with no new input and the boolean flag set. Each
 * call records the left filter's output count in lastOutput.
 */
package unnamed;

public final class AudioChannelProcessor {
   public int lastOutput;
   public final boolean isStereo;
   public final float ratio;
   public final int frameLength;
   public final int channelBufferLength;
   public final int outputFrameLength;
   public final float[][] inputBuffers;
   public final float[][] outputBuffers;
   public final ChannelFilter leftFilter;
   public final ChannelFilter rightFilter;

   public AudioChannelProcessor(AudioLoadThread owner) {
      AudioSource loadThread = owner.source;
      this.isStereo = loadThread.channelConfiguration == ChannelLayout.STEREO;
      int fileSampleRate = loadThread.fileSampleRate;
      int memorySampleRate = loadThread.memorySampleRate;
      // Example: going from 22050 Hz to 44100 Hz gives a ratio of 2.0.
      this.ratio = (float) memorySampleRate / fileSampleRate;
      // buffers hold a tenth of a second of audio
      this.frameLength = fileSampleRate / 10;
      // Example: 44100 Hz stereo gives a frameLength of 4410 and a channelBufferLength of 8820.
      this.channelBufferLength = (this.isStereo ? 2 : 1) * this.frameLength;
      this.outputFrameLength = memorySampleRate / 10;
      if (!this.isStereo) {
         this.inputBuffers = new float[][]{new float[this.frameLength]};
         this.outputBuffers = new float[][]{new float[this.outputFrameLength]};
      } else {
         this.inputBuffers = new float[][]{new float[this.frameLength], new float[this.frameLength]};
         this.outputBuffers = new float[][]{new float[this.outputFrameLength], new float[this.outputFrameLength]};
      }

      double ratioD = this.ratio;
      this.leftFilter = new ChannelFilter(ratioD, ratioD);
      this.rightFilter = this.isStereo ? new ChannelFilter(ratioD, ratioD) : null;
   }

   public final void processBlock() {
      double ratioD = this.ratio;
      FilterResult leftResult = this.leftFilter.process(ratioD, this.inputBuffers[0], 0, true, this.outputBuffers[0], this.outputFrameLength);
      if (this.isStereo) {
         this.rightFilter.process(ratioD, this.inputBuffers[1], 0, true, this.outputBuffers[1], this.outputFrameLength);
      }

      // Only the left filter's count is recorded, for mono and stereo alike.
      this.lastOutput = leftResult.count;
   }

   public final void processSamples(int count) {
      // count covers all channels, so stereo halves it into samples per channel. Example: 8820
      // becomes 4410.
      int numSamples = count / (this.isStereo ? 2 : 1);
      double ratioD = this.ratio;
      FilterResult leftResult = this.leftFilter.process(ratioD, this.inputBuffers[0], numSamples, false, this.outputBuffers[0], this.outputFrameLength);
      if (this.isStereo) {
         this.rightFilter.process(ratioD, this.inputBuffers[1], numSamples, false, this.outputBuffers[1], this.outputFrameLength);
      }

      this.lastOutput = leftResult.count;
   }

   public final void feedPcmSamples(int[][] buffer, int offset, int length) {
      // buffer.length is the channel count, so stereo doubles this total and processSamples halves
      // it back.
      int totalSamples = buffer.length * length;

      for (int i = 0; i < length; ++i) {
         int bufferIndex = offset + i;
         // Dividing by 32768 maps signed 16-bit values into [-1, 1). length must not exceed
         // frameLength, the size of each input array.
         this.inputBuffers[0][i] = buffer[0][bufferIndex] / 32768.0F;
         if (this.isStereo) {
            this.inputBuffers[1][i] = buffer[1][bufferIndex] / 32768.0F;
         }
      }

      this.processSamples(totalSamples);
   }
}
