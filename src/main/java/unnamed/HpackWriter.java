package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A hpack writer that keeps a dynamic table of the headers it has written.
 */
public final class HpackWriter {

  public final BufferSink out;

  /** Maximum size of the dynamic table, 4096 by default. */
  public int maxTableSize;
  /**
   * Integer.MAX_VALUE means there is no smaller size to announce. writeHeaders resets it to that
   * after writing updates.
   */
  public int minTableSize;

  /** Inserted in descending order, from the end of the array towards the start. */
  public HeaderEntry[] dynamicTable;
  /**
   * This is the next free slot. Live entries occupy tableHead + 1 to length - 1, newest first.
   */
  public int tableHead = 7;
  public int entryCount;
  /**
   * This is the sum of entry sizes; after insertEntry it never exceeds maxTableSize.
   */
  public int tableSize;

  public HpackWriter(BufferSink out) {
    this.out = out;
    this.minTableSize = Integer.MAX_VALUE;
    this.maxTableSize = 4096;
    this.dynamicTable = new HeaderEntry[8];
    this.tableHead = dynamicTable.length - 1;
  }

  /**
   * HPACK prefix integer. prefix is the largest value the prefix bits hold, and b carries the flag
   * bits. For example, 1337 with prefix 31 writes 31, 154, 10.
   */
  public final void writeInt(int input, int prefix, int b) {
    BufferSink out = this.out;
    if (input < prefix) {
      out.writeByte(b | input);
      return;
    }
    out.writeByte(b | prefix);
    input -= prefix;
    while (input >= 0x80) {
      out.writeByte(0x80 | input & 0x7f);
      input >>>= 7;
    }
    out.writeByte(input);
  }

  public final void insertEntry(HeaderEntry h) {
    int s = h.size;

    // An entry larger than the whole table clears it and is not stored.
    if (s > maxTableSize) {
      Arrays.fill(dynamicTable, 0, dynamicTable.length, null);
      tableHead = dynamicTable.length - 1;
      entryCount = 0;
      tableSize = 0;
      return;
    }

    // These are the bytes to free. For example, tableSize 4000, s 200 and max 4096 give 104.
    int firstEvict = tableSize + s - maxTableSize;
    evictEntries(firstEvict);

    int len = entryCount + 1;
    // Growth happens only when the array is full, with tableHead at -1. Old entries fill the upper
    // half of the doubled array, and the head moves to the slot just below them.
    if (len > dynamicTable.length) {
      HeaderEntry[] temp = new HeaderEntry[dynamicTable.length * 2];
      System.arraycopy(dynamicTable, 0, temp, dynamicTable.length, dynamicTable.length);
      tableHead = dynamicTable.length - 1;
      dynamicTable = temp;
    }

    // The newest entry goes lowest, so dynamic indexes grow with age.
    dynamicTable[tableHead--] = h;
    entryCount++;
    tableSize += s;
  }

  public final void evictEntries(int firstEvict) {
    if (firstEvict > 0) {
      // Evicts from the array end, where the oldest entries live.
      int i = dynamicTable.length - 1;
      int evictCount = 0;

      while (i >= tableHead && firstEvict > 0) {
        firstEvict -= dynamicTable[i].size;
        int size = tableSize;
        tableSize = size - dynamicTable[i].size;
        entryCount--;
        evictCount++;
        i--;
      }
      // Shifts the survivors up against the end to close the gap left by the evicted entries.
      System.arraycopy(dynamicTable, tableHead + 1, dynamicTable,
          tableHead + 1 + evictCount, entryCount);
      Arrays.fill(dynamicTable, tableHead + 1, tableHead + 1 + evictCount, null);
      tableHead += evictCount;
    }
  }

  /** Writes the string Huffman-coded when that is shorter, else as it is. */
  public final void writeByteString(ByteSequence data) throws EOFException {
    long len = 0L;
    for (int j = 0, size = data.size(); j < size; j++) {
        // The total is a Huffman length in bits, summed as a long.
        len += HuffmanTables.codeLengths[data.getByte(j) & 0xff];
    }
    // Rounds bits up to bytes, so 37 bits take 5 bytes. Huffman is used only when it is strictly
    // shorter.
    if ((int) (len + 7L >> 3) < data.size()) {
        BufferSink bufferedSink = new BufferSink();
        long bitCache = 0L;
        int availableBits = 0;
        for (int i = 0, size = data.size(); i < size; i++) {
            int b = data.getByte(i) & 0xff;
            int code = HuffmanTables.codes[b];
            int codeLength = HuffmanTables.codeLengths[b];
            bitCache = (bitCache << codeLength) | code;
            availableBits += codeLength;
            while (availableBits >= 8) {
                availableBits -= 8;
                bufferedSink.writeByte((int) (bitCache >> availableBits));
            }
        }
    
        if (availableBits > 0) {
            // Rightmost bits must be padded with 1s
            bufferedSink.writeByte((int) (bitCache << 8 - availableBits | 255L >>> availableBits));
        }
        ByteSequence encodedData = bufferedSink.readByteString(bufferedSink.size);
        // 0x80 sets the Huffman flag, and the length counts encoded bytes.
        writeInt(encodedData.size(), 0x7f, 0x80);
        out.write(encodedData);
        return;
    }
    writeInt(data.size(), 0x7f, 0x00);
    out.write(data);
  }

  /** This does not use "never indexed" semantics for sensitive headers. */
  public final void writeHeaders(ArrayList<HeaderEntry> headerBlock) throws EOFException {
    // Size updates may only open a header block. If the size dipped below its final value, that
    // minimum goes first so the peer evicts down to it.
    if (tableSizeUpdatePending) {
      // If there was a change to the table size, write the update(s)
      if (minTableSize < maxTableSize) {
        writeInt(minTableSize, 0x1f, 0x20);
      }
      tableSizeUpdatePending = false;
      minTableSize = Integer.MAX_VALUE;
      writeInt(maxTableSize, 0x1f, 0x20);
    }
    for (int i = 0, size = headerBlock.size(); i < size; i++) {
      HeaderEntry header = headerBlock.get(i);
      // Names are lowercased before lookup and before writing.
      ByteSequence name = header.name.toAsciiLowercase();
      ByteSequence value = header.value;
      int nameIndex = -1;
      int headerIndex = -1;
    
      Integer staticIndex = (Integer) StaticTable.nameToIndex.get(name);
      if (staticIndex != null) {
        // nameToIndex is zero-based, but HPACK indexes start at 1.
        nameIndex = staticIndex + 1;
        // In the standard static table, 2 to 7 are pairs sharing a name. Both the first entry and
        // its neighbour are checked for a value match.
        if (2 <= nameIndex && nameIndex < 8) {
          if (ObjectUtils.areEqual(StaticTable.staticHeaders[nameIndex - 1].value, value)) {
            headerIndex = nameIndex;
          } else if (ObjectUtils.areEqual(StaticTable.staticHeaders[nameIndex].value, value)) {
            headerIndex = nameIndex + 1;
          }
        }
      }
      if (headerIndex == -1) {
        for (int k = tableHead + 1, length = dynamicTable.length; k < length; k++) {
          if (ObjectUtils.areEqual(dynamicTable[k].name, name)) {
            if (ObjectUtils.areEqual(dynamicTable[k].value, value)) {
              // The newest dynamic entry gets staticHeaders.length + 1.
              headerIndex = k - tableHead + StaticTable.staticHeaders.length;
              break;
            } else if (nameIndex == -1) {
              nameIndex = k - tableHead + StaticTable.staticHeaders.length;
            }
          }
        }
      }
      
      if (headerIndex != -1) {
        // Indexed Header Field.
        writeInt(headerIndex, 0x7f, 0x80);
      } else if (nameIndex == -1) {
        // Literal Header Field with Incremental Indexing - New Name.
        out.writeByte(0x40);
        writeByteString(name);
        writeByteString(value);
        insertEntry(header);
      } else if (name.startsWith(HeaderEntry.pseudoPrefix, 0)
          && !ObjectUtils.areEqual(HeaderEntry.targetAuthority, name)) {
        // Pseudo headers other than :authority are not indexed.
        // Literal Header Field without Indexing - Indexed Name.
        writeInt(nameIndex, 0x0f, 0x00);
        writeByteString(value);
      } else {
        // Literal Header Field with Incremental Indexing - Indexed Name.
        writeInt(nameIndex, 0x3f, 0x40);
        writeByteString(value);
        insertEntry(header);
      }
    }
  }

  public boolean tableSizeUpdatePending;
}
