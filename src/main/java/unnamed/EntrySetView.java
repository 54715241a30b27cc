/*
 * Presents a PersistentHashMap2 as a read-only set whose behavior depends on mode: mode 0 acts as
 * the entry set and any other mode as the key set. Both modes report the map's count as the size
 * and iterate from the map's root trie node through a TrieEntryIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView
  extends AbstractSetView
  implements ReadOnlyMarker
{
  public final byte mode;
  public final PersistentHashMap2 map;
  
  public EntrySetView(PersistentHashMap2 persistenthashmap2, byte modifier)
  {
    super();
    mode = modifier;
    map = persistenthashmap2;
  }
  
  @Override
  public final boolean contains(Object element)
  {
    byte mode = this.mode;
    PersistentHashMap2 map = this.map;
    switch (mode)
    {
    case 0: 
      if ((element instanceof Map.Entry))
      {
        // An entry matches when its key's mapped value equals the entry's value. A null value
        // needs containsKey to tell a null mapping from an absent key, so {k=null} matches only
        // when k is present.
        Map.Entry entry = (Map.Entry)element;
        Object value = map.get(entry.getKey());
        if (value != null) {
          return value.equals(entry.getValue());
        }
        if ((entry.getValue() == null) && (map.containsKey(entry.getKey()))) {
          return true;
        }
      }
      return false;
    default: 
      return map.containsKey(element);
    }
  }
  
  @Override
  public final int getSize()
  {
    byte mode = this.mode;
    PersistentHashMap2 map = this.map;
    switch (mode)
    {
    case 0: 
      return map.count;
    default: 
      return map.count;
    }
  }
  
  @Override
  public final Iterator iterator()
  {
    byte mode = this.mode;
    PersistentHashMap2 map = this.map;
    int i = 0;
    switch (mode)
    {
    case 0: 
      TrieNode root = map.root;
      // Eight ArrayPairIterators are supplied, each built with byte 0 here and with byte 1 in the
      // key branch.
      TrieNodeIterator[] iterators = new TrieNodeIterator[8];
      for (int z = 0; z < 8; z++) {
        iterators[z] = new ArrayPairIterator((byte)0);
      }
      return new TrieEntryIterator(root, iterators);
    default: 
      TrieNode keyRoot = map.root;
      TrieNodeIterator[] keyIterators = new TrieNodeIterator[8];
      for (; i < 8; i++) {
        keyIterators[i] = new ArrayPairIterator((byte)1);
      }
      return new TrieEntryIterator(keyRoot, keyIterators);
    }
  }
}
