/*
 * Reads a FLAC stream in two phases over one shared BitReader. readMetadataBlock is called
 * repeatedly to parse metadata blocks, and after a block flagged as last it records frameOffset
 * and builds the FlacSubframeDecoder kept in frameState. decodeFrame then decodes one audio frame
 * per call into caller arrays, using the sample depth from the parsed stream info. The stream info
 * block must come first, and decodeFrame refuses to run until frameState exists. close drops all
 * parsed state and closes the reader.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class FlacStreamReader
  implements AutoCloseable
{
  /**
   * Source of all bits; close sets it to null, which marks the reader as closed.
   */
  public BitReader bitReader;
  
  public StreamInfo streamInfo;
  
  public SeekTable seekTable;
  
  /**
   * Byte position where audio frames begin. readMetadataBlock returns null unless it is -1, and
   * sets it after the last metadata block.
   */
  public long frameOffset;
  
  /**
   * Per-stream decoding state. Its blockSize is -1 between frames and holds the current frame's
   * block size while a frame is being decoded.
   */
  public FlacSubframeDecoder frameState;
  
  /**
   * Reads one metadata block and returns {type, payload bytes}. The header is a 1-bit last-block
   * flag, a 7-bit type and a 24-bit payload length. Type 0 (stream info) and type 3 (seek table)
   * are also parsed into fields; any other type is only returned.
   */
  public final Object[] readMetadataBlock()
    throws EOFException
  {
    if (frameOffset != -1L) {
      return null;
    }
    int i = bitReader.readUint(1) != 0 ? 1 : 0;
    int j = bitReader.readUint(7);
    int k = bitReader.readUint(24);
    byte[] buf = new byte[k];
    BitReader reader = bitReader;
    // The 32-bit header leaves the reader byte-aligned, which the byte-wise payload copy below
    // relies on.
    reader.checkByteAligned();
    for (int i1 = 0; i1 < k; i1++) {
      buf[i1] = ((byte)reader.readUint(8));
    }
    StreamInfo info = streamInfo;
    // Stream info must appear exactly once and before every other block type.
    if (j == 0)
    {
      if (info != null) {
        ErrorLog.formatError("Duplicate stream info metadata block");
        return null;
      }
      StreamInfo parsed = new StreamInfo();
      // Stream info has a fixed 34-byte layout: 16-bit min and max block size, 24-bit min and max
      // frame size, a 20-bit sample rate, 3-bit channels minus one, 5-bit depth minus one, a
      // 36-bit sample count and a 16-byte MD5.
      if (k != 34) {
        Logger2.argumentError("Invalid data length");
        return null;
      }
      try
      {
        BitReader in = new BitReader(buf);
        int minBlockSize = in.readUint(16);
        int maxBlockSize = in.readUint(16);
        int minFrameSize = in.readUint(24);
        int maxFrameSize = in.readUint(24);
        if (minBlockSize < 16) {
          throw new FlacFormatException("Minimum block size less than 16", (byte)1);
        }
        if (maxBlockSize > 65535) {
          throw new FlacFormatException("Maximum block size greater than 65535", (byte)1);
        }
        if (maxBlockSize < minBlockSize) {
          throw new FlacFormatException("Maximum block size less than minimum block size", (byte)1);
        }
        // a frame size of zero means unknown
        if (minFrameSize != 0 && maxFrameSize != 0 && maxFrameSize < minFrameSize) {
          throw new FlacFormatException("Maximum frame size less than minimum frame size", (byte)1);
        }
        int sampleRate = in.readUint(20);
        if (sampleRate == 0 || sampleRate > 655350) {
          throw new FlacFormatException("Invalid sample rate", (byte)1);
        }
        // Channel count and depth are stored minus one, so a field of 1 means two channels and a
        // field of 15 means 16 bits.
        parsed.channelCount = in.readUint(3) + 1;
        parsed.sampleDepth = in.readUint(5) + 1;
        // 36-bit total sample count
        parsed.sampleCount = (long)in.readUint(18) << 18 | in.readUint(18);
        byte[] md5 = new byte[16];
        in.checkByteAligned();
        for (int i1 = 0; i1 < 16; i1++) {
          md5[i1] = ((byte)in.readUint(8));
        }
      }
      catch (IOException e)
      {
        // The payload is an in-memory array of checked length, so an IOException here is treated
        // as impossible.
        throw new AssertionError(e);
      }
      streamInfo = parsed;
    }
    else
    {
      if (info == null) {
        ErrorLog.formatError("Expected stream info metadata block");
        return null;
      }
      if (j == 3)
      {
        if (seekTable != null) {
          ErrorLog.formatError("Duplicate seek table metadata block");
          return null;
        }
        SeekTable table = new SeekTable();
        table.points = new ArrayList<>();
        // each seek point takes 18 bytes
        if (k % 18 != 0) {
          Logger2.argumentError("Data contains a partial seek point");
          return null;
        }
        try
        {
          ByteArrayInputStream byteStream = new ByteArrayInputStream(buf);
          DataInputStream dataStream = new DataInputStream(byteStream);
          // Each point is big-endian: an 8-byte sample number, an 8-byte stream offset and a
          // 2-byte unsigned sample count. A 36-byte payload therefore yields two points.
          for (int i1 = 0; i1 < k; i1 += 18) {
            SeekPoint point = new SeekPoint((byte)18);
            point.sampleNumber = dataStream.readLong();
            point.offset = dataStream.readLong();
            point.sampleCount = dataStream.readUnsignedShort();
            table.points.add(point);
          }
        }
        catch (IOException e)
        {
          throw new AssertionError(e);
        }
        seekTable = table;
      }
    }
    // After the last metadata block, frame decoding is set up: the current position is recorded
    // and a decoder is bound to the same reader with the stream's sample depth.
    if (i != 0)
    {
      frameOffset = bitReader.getPosition();
      
      Object coefficients = FlacSubframeDecoder.FIXED_PREDICTION_COEFFICIENTS;
      BitReader br = bitReader;
      int depth = streamInfo.sampleDepth;
      FlacSubframeDecoder decoder = new FlacSubframeDecoder();
      decoder.input = br;
      decoder.count = depth;
      // The two 65536-entry buffers cover the largest block size a frame header can declare. A
      // blockSize of -1 marks that no frame is in progress.
      decoder.valueHeapKeys = new long[65536];
      decoder.linkedListPrevious = new long[65536];
      decoder.blockSize = -1;
      
      frameState = decoder;
    }
    return new Object[] { j, buf };
  }
  
  /**
   * Decodes the next frame into output[channel][outOffset..] and returns its block size, the
   * number of samples written per channel. It returns 0 when the input ends before a frame starts.
   * It fails if metadata is still pending or if a previous call left a frame unfinished.
   */
  public final int decodeFrame(int[][] output, int outOffset)
    throws EOFException
  {
    FlacSubframeDecoder state = frameState;
    if (state != null)
    {
      int sampleDepth = state.count;
      BitReader sourceReader = (BitReader)state.input;
      Objects.requireNonNull(sourceReader);
      // A blockSize other than -1 means a frame is already in progress, and that case is reported
      // as a concurrent call.
      if (state.blockSize == -1)
      {
        long frameStart = sourceReader.getPosition();
        sourceReader.checkByteAligned();
        // The CRC range starts at the frame's first unread byte and both CRCs are cleared, so the
        // header CRC-8 and the frame CRC-16 cover only this frame.
        sourceReader.crcStartIndex = sourceReader.bufferPos - sourceReader.bitBufferLen / 8;
        sourceReader.crc8 = 0;
        sourceReader.crc16 = 0;
        sourceReader.checkByteAligned();
        int firstByte;
        if (sourceReader.bitBufferLen >= 8) {
          firstByte = sourceReader.readUint(8);
        } else {
          firstByte = sourceReader.readByte();
        }
        FrameInfo header;
        // A value of -1 from readByte means end of input; the header stays null and the call
        // returns 0.
        if (firstByte == -1)
        {
          header = null;
        }
        else
        {
          header = new FrameInfo();
          header.channelCount = -1;
          header.channelAssignment = -1;
          header.blockSize = -1;
          header.sampleDepth = -1;
          // 14-bit frame sync code
          if ((firstByte << 6 | sourceReader.readUint(6)) != 16382) {
            ErrorLog.formatError("Sync code expected");
            return 0;
          }
          if (sourceReader.readUint(1) != 0) {
            ErrorLog.formatError("Reserved bit");
            return 0;
          }
          int blockingStrategy = sourceReader.readUint(1);
          int blockSizeCode = sourceReader.readUint(4);
          int sampleRateCode = sourceReader.readUint(4);
          int channelCode = sourceReader.readUint(4);
          header.channelAssignment = channelCode;
          // Channel codes 0 to 7 mean that many plus one independent channels. Codes 8, 9 and 10
          // are two-channel stereo codings, and codes 11 to 15 are rejected.
          if (channelCode < 8) {
            channelCode++;
            header.channelCount = channelCode;
          } else {
            if (8 > channelCode || channelCode > 10) {
              ErrorLog.formatError("Reserved channel assignment");
              return 0;
            }
            header.channelCount = 2;
          }
          int sampleDepthCode = sourceReader.readUint(3);
          if (sampleDepthCode >>> 3 != 0) {
            ResolveContext.throwIllegalArgument();
            return 0;
          }
          int headerDepth;
          // Depth code 0 leaves the depth at -1, meaning the stream info depth applies. Other
          // codes map through SAMPLE_DEPTH_CODES, where -1 marks a reserved code.
          if (sampleDepthCode == 0) {
            headerDepth = -1;
          } else {
            headerDepth = FrameInfo.lookup(FrameInfo.SAMPLE_DEPTH_CODES, sampleDepthCode);
            if (headerDepth == -1) {
              ErrorLog.formatError("Reserved bit depth");
              return 0;
            }
            if (headerDepth < 1 || headerDepth > 32) {
              throw new AssertionError();
            }
          }
          header.sampleDepth = headerDepth;
          if (sourceReader.readUint(1) != 0) {
            ErrorLog.formatError("Reserved bit");
            return 0;
          }
          // frame or sample index in UTF-8 style variable-length coding
          int leadByte = sourceReader.readUint(8);
          // Inverting the shifted byte turns its leading one bits into leading zeros, so n counts
          // the lead byte's leading ones. An n of 0 means a single-byte value, 1 or 8 mark an
          // invalid lead byte, and 2 to 7 mean n-1 continuation bytes follow.
          int numberOfLeadingZeros = Integer.numberOfLeadingZeros(~(leadByte << 24));
          long index;
          if (numberOfLeadingZeros == 0) {
            index = leadByte;
          } else {
            if (numberOfLeadingZeros == 1 || numberOfLeadingZeros == 8) {
              ErrorLog.formatError("Invalid UTF-8 coded number");
              return 0;
            }
            // The mask 127 >>> n keeps the lead byte's payload bits. For example, 0xC5 has n = 2
            // and keeps 5, and a continuation byte of 0x81 then gives 5 << 6 | 1 = 321.
            index = leadByte & 127 >>> numberOfLeadingZeros;
            for (int j1 = 0; j1 < numberOfLeadingZeros - 1; j1++) {
              int temp = sourceReader.readUint(8);
              // Every continuation byte must have the form 10xxxxxx, and each contributes its low
              // six bits.
              if ((temp & 0xC0) != 128) {
                ErrorLog.formatError("Invalid UTF-8 coded number");
                return 0;
              }
              index = index << 6 | temp & 0x3F;
            }
            if (index >>> 36 != 0L) {
              throw new AssertionError();
            }
          }
          // With strategy 0 the decoded number must fit in 31 bits; with strategy 1 any 36-bit
          // value is accepted.
          if (blockingStrategy == 0) {
            if (index >>> 31 != 0L) {
              ErrorLog.formatError("Frame index too large");
              return 0;
            }
          } else if (blockingStrategy != 1) {
            throw new AssertionError();
          }
          if (blockSizeCode >>> 4 != 0) {
            ResolveContext.throwIllegalArgument();
            return 0;
          }
          if (blockSizeCode == 0) {
            ErrorLog.formatError("Reserved block size");
            return 0;
          }
          int blockSize;
          // Code 6 reads an explicit 8-bit size and code 7 a 16-bit size, each stored minus one.
          // Other codes map through BLOCK_SIZE_CODES. The explicit fields follow the coded number,
          // so they can only be read here, after it.
          if (blockSizeCode != 6) {
            if (blockSizeCode != 7) {
              blockSize = FrameInfo.lookup(FrameInfo.BLOCK_SIZE_CODES, blockSizeCode);
              if (blockSize < 1 || blockSize > 65536) {
                throw new AssertionError();
              }
            } else {
              blockSize = sourceReader.readUint(16) + 1;
            }
          } else {
            blockSize = sourceReader.readUint(8) + 1;
          }
          header.blockSize = blockSize;
          if (sampleRateCode >>> 4 != 0) {
            ResolveContext.throwIllegalArgument();
            return 0;
          }
          // Codes 12 to 14 are followed by an explicit rate field, which is read only to move past
          // it. Code 15 is rejected and code 0 reads nothing.
          if (sampleRateCode != 0) {
            switch (sampleRateCode)
            {
            case 12: 
              sourceReader.readUint(8);
              break;
            case 13: 
              sourceReader.readUint(16);
              break;
            case 14: 
              sourceReader.readUint(16);
              break;
            case 15: 
              ErrorLog.formatError("Invalid sample rate");
              return 0;
            default: 
              int sampleRate = FrameInfo.lookup(FrameInfo.SAMPLE_RATE_CODES, sampleRateCode);
              if (sampleRate < 1 || sampleRate > 655350) {
                throw new AssertionError();
              }
              break;
            }
          }
          sourceReader.checkByteAligned();
          // The CRC-8 is brought up to date over the header bytes consumed so far, then compared
          // with the stored byte that ends the header.
          sourceReader.updateCrcs(sourceReader.bitBufferLen / 8);
          int crc8 = sourceReader.crc8;
          if (crc8 >>> 8 != 0) {
            throw new AssertionError();
          }
          if (sourceReader.readUint(8) != crc8) {
            ErrorLog.formatError("CRC-8 mismatch");
            return 0;
          }
        }
        frame: {
          if (header != null)
          {
            int frameDepth = header.sampleDepth;
            // A header depth of -1 defers to the stream info depth; any explicit depth must equal
            // it.
            if (frameDepth != -1 && frameDepth != sampleDepth) {
              ErrorLog.formatError("Sample depth mismatch");
              return 0;
            }
            // From here blockSize is non-negative, and it stays so until the frame's CRC-16 and
            // size checks pass.
            int frameBlockSize = state.blockSize = header.blockSize;
            // outOffset must lie between 0 and output[0].length, output needs one array per
            // channel, and outOffset plus the block size must fit within output[0].
            if (outOffset >= 0) {
              int[] firstChannel = output[0];
              if (outOffset <= firstChannel.length) {
                if (output.length >= header.channelCount) {
                  if (outOffset > firstChannel.length - frameBlockSize) {
                    throw new IndexOutOfBoundsException();
                  }
                  int frameNumber = header.channelAssignment;
                  long[] buf1 = (long[])state.linkedListPrevious;
                  long[] buf0 = (long[])state.valueHeapKeys;
                  if (sampleDepth >= 1 && sampleDepth <= 32) {
                    if (frameNumber >>> 4 == 0) {
                      if (frameNumber >= 0 && frameNumber <= 7)
                      {
                        // independent channels
                        int channels = frameNumber + 1;
                        for (int i3 = 0; i3 < channels; i3++)
                        {
                          // Each independent subframe is decoded into buf0 and copied out through
                          // checkSigned before the next subframe reuses the buffer.
                          state.readSubframe(sampleDepth, buf0);
                          int[] channel = output[i3];
                          for (int j1 = 0; j1 < state.blockSize; j1++) {
                            channel[outOffset + j1] = FlacSubframeDecoder.checkSigned(sampleDepth, buf0[j1]);
                          }
                        }
                      }
                      else
                      {
                        if (8 > frameNumber || frameNumber > 10) {
                          ErrorLog.formatError("Reserved channel assignment");
                          return 0;
                        }
                        // the side channel carries one extra bit of depth
                        state.readSubframe((frameNumber == 9 ? 1 : 0) + sampleDepth, buf0);
                        state.readSubframe((frameNumber == 9 ? 0 : 1) + sampleDepth, buf1);
                        // Code 8 stores left and side, so right = left - side. Code 9 stores side
                        // and right, so left = side + right. For code 10, right = buf0 - (side >>
                        // 1) and left = right + side; for example, 10 and 3 give right 9 and left
                        // 12.
                        if (frameNumber == 8) {
                          for (int i4 = 0; i4 < state.blockSize; i4++) {
                            buf1[i4] = buf0[i4] - buf1[i4];
                          }
                        } else if (frameNumber == 9) {
                          for (int i4 = 0; i4 < state.blockSize; i4++) {
                            buf0[i4] += buf1[i4];
                          }
                        } else {
                          if (frameNumber != 10) {
                            throw new AssertionError();
                          }
                          for (int i4 = 0; i4 < state.blockSize; i4++)
                          {
                            long side = buf1[i4];
                            buf0[i4] = (buf1[i4] = buf0[i4] - (side >> 1)) + side;
                          }
                        }
                        int[] left = output[0];
                        int[] right = output[1];
                        for (int j3 = 0; j3 < state.blockSize; j3++) {
                          int pos = outOffset + j3;
                          left[pos] = FlacSubframeDecoder.checkSigned(sampleDepth, buf0[j3]);
                          right[pos] = FlacSubframeDecoder.checkSigned(sampleDepth, buf1[j3]);
                        }
                      }
                      // padding up to the next byte boundary must be zero
                      if (sourceReader.readUint((8 - (-sourceReader.bitBufferLen & 0x7)) % 8) == 0)
                      {
                        sourceReader.checkByteAligned();
                        // The CRC-16 is updated over all frame bytes consumed before the 16-bit
                        // footer, and the footer must equal it.
                        sourceReader.updateCrcs(sourceReader.bitBufferLen / 8);
                        int crc16 = sourceReader.crc16;
                        if (crc16 >>> 16 != 0) {
                          throw new AssertionError();
                        }
                        if (sourceReader.readUint(16) == crc16)
                        {
                          // The frame size is measured from the position saved before the header,
                          // and it must fit in an int.
                          long frameSize = sourceReader.getPosition() - frameStart;
                          if (frameSize < 10L) {
                            throw new AssertionError();
                          }
                          if ((int)frameSize == frameSize) {
                            // Resetting blockSize to -1 ends the frame, so the next call parses a
                            // new header.
                            state.blockSize = -1;
                            break frame;
                          }
                          ErrorLog.formatError("Frame size too large");
                          return 0;
                        }
                        ErrorLog.formatError("CRC-16 mismatch");
                        return 0;
                      }
                      ErrorLog.formatError("Invalid padding bits");
                      return 0;
                    }
                    ResolveContext.throwIllegalArgument();
                    return 0;
                  }
                  ResolveContext.throwIllegalArgument();
                  return 0;
                }
                Logger2.argumentError("Output array too small for number of channels");
                return 0;
              }
            }
            throw new IndexOutOfBoundsException();
          }
          header = null;
        }
        // After a successful frame the header is still set, and its block size is returned.
        if (header == null) {
          return 0;
        }
        return header.blockSize;
      }
      Logger2.stateError("Concurrent call");
      return 0;
    }
    Logger2.stateError("Metadata blocks not fully consumed yet");
    return 0;
  }
  
  @Override
  public final void close()
    throws IOException
  {
    // Clears the parsed state and closes the reader once; later calls find bitReader null and do
    // nothing.
    BitReader reader = bitReader;
    if (reader != null)
    {
      streamInfo = null;
      seekTable = null;
      frameState = null;
      
      reader.close();
      bitReader = null;
    }
  }
}
