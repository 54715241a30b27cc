/*
 * A single Function1 whose behavior is picked by the kind byte fixed at construction, so one class
 * serves many small, unrelated callbacks. Some kinds only return Unit. Others test a character,
 * notify snapshot apply observers, prune day-keyed preference sets, declare JSON element kinds on
 * a serial descriptor, build pairs from two-number lists or check a license record. The value
 * argument must have the type the chosen kind casts it to, or a ClassCastException is thrown.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiFunction implements Function1 {
    public final byte kind;

    /**
     * Ignores both arguments and always selects kind 24, which returns Unit.
     */
    public MultiFunction(int flags, Object owner) {
        this.kind = 24;
    }

    @Override
    public final Object invoke(Object value) {
        boolean z = true;
        boolean matched = false;
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                // Observers run in list order while the snapshot lock is held, and each receives
                // the same value. The list size is read once, before the loop starts.
                synchronized(Snapshots.lock) {
                    List snapshotApplyObservers = Snapshots.applyObservers;
                    int index = 0;
                    int size = snapshotApplyObservers.size();
                    while(index < size) {
                        ((Function1)snapshotApplyObservers.get(index)).invoke(value);
                        ++index;
                    }
                }

                return Unit.INSTANCE;
            }
            case 4: {
                ((ProviderSignInResult)value).getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                // Keeps only today's entry in every set-valued preference. A set without today's
                // day key is removed, and a set with it is replaced by an unmodifiable set of just
                // that key. Values that are not sets are left alone.
                MutablePreferences prefs = (MutablePreferences)value;
                Map entries = prefs.asMap();
                Map backing = prefs.map;
                long count = 0;
                for(Object item: entries.entrySet()) {
                    Map.Entry entry = (Map.Entry)item;
                    if(!(entry.getValue() instanceof Set)) {
                        continue;
                    }

                    Preferences.Key key = (Preferences.Key)entry.getKey();
                    Set days = (Set)entry.getValue();
                    String today = UsageKeys.dayKey(System.currentTimeMillis());
                    if(!days.contains(today)) {
                        key.getClass();
                        prefs.checkNotFrozen();
                        backing.remove(key);
                    }
                    else {
                        Object[] elements = {today};
                        HashSet set = new HashSet<>(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        // With a single element the add always succeeds, so the stored set holds
                        // just today's key.
                        if(!set.add(element)) {
                            Failures.illegalArgument(element, "duplicate element: ");
                            return null;
                        }
                        prefs.set(key, Collections.unmodifiableSet(set));
                        ++count;
                    }
                }

                // The day count records how many sets still hold today. A count of zero removes
                // the count key instead of storing 0; for example, three set entries of which two
                // contain today give a count of 2.
                Preferences.Key countKey = UsageKeys.DAY_COUNT;
                if(count == 0) {
                    countKey.getClass();
                    prefs.checkNotFrozen();
                    backing.remove(countKey);
                }
                else {
                    prefs.set(countKey, count);
                }

                return null;
            }
            case 6: {
                ((HoverIconNode)value).getClass();
                return Boolean.TRUE;
            }
            case 7: {
                return Unit.INSTANCE;
            }
            case 8: {
                ((EditorModel)value).update(null);
                return Unit.INSTANCE;
            }
            case 9: {
                // Kinds 9 and 10 both report whether the character is a hyphen.
                if(((Character)value).charValue() != 0x2D) {
                    z = false;
                }

                return Boolean.valueOf(z);
            }
            case 10: {
                if(((Character)value).charValue() != 0x2D) {
                    z = false;
                }

                return Boolean.valueOf(z);
            }
            case 11: {
                // True for an upper or lower case T, false for any other character.
                boolean z1 = 84 == ((Character)value).charValue() ? z : ((Character)value).charValue() == 0x74;
                return Boolean.valueOf(z1);
            }
            case 12: {
                // Kinds 12 and 13 both report whether the character is a colon.
                if(((Character)value).charValue() != 58) {
                    z = false;
                }

                return Boolean.valueOf(z);
            }
            case 13: {
                if(((Character)value).charValue() != 58) {
                    z = false;
                }

                return Boolean.valueOf(z);
            }
            case 14: {
                // True only for the ten ASCII digits '0' through '9'.
                if('0' <= ((Character)value).charValue() && '0' + 10 > ((Character)value).charValue()) {
                }
                else {
                    z = false;
                }

                return Boolean.valueOf(z);
            }
            case 15: {
                // Declares five JSON element kinds on the descriptor in this order. Each element's
                // descriptor comes from a supplier wrapped in a LazyTextDelegate.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)value;
                builder.getClass();
                DescriptorSupplier primitiveSource = new DescriptorSupplier((byte) 28);
                DescriptorBuilder.element(builder, "JsonPrimitive", new LazyTextDelegate(primitiveSource));
                DescriptorSupplier nullSource = new DescriptorSupplier((byte) 29);
                DescriptorBuilder.element(builder, "JsonNull", new LazyTextDelegate(nullSource));
                NodeSetter literalSource = new NodeSetter((byte) 0);
                DescriptorBuilder.element(builder, "JsonLiteral", new LazyTextDelegate(literalSource));
                NodeSetter objectSource = new NodeSetter((byte) 1);
                DescriptorBuilder.element(builder, "JsonObject", new LazyTextDelegate(objectSource));
                NodeSetter arraySource = new NodeSetter((byte) 2);
                DescriptorBuilder.element(builder, "JsonArray", new LazyTextDelegate(arraySource));
                return Unit.INSTANCE;
            }
            case 16: {
                return Boolean.FALSE;
            }
            case 17: {
                return Unit.INSTANCE;
            }
            case 18: {
                // Needs a list of at least two numbers. The first two become the pair, and any
                // further items are ignored.
                List ids = (List)value;
                return new IntPairKey(((Number)ids.get(0)).intValue(), ((Number)ids.get(1)).intValue());
            }
            // Kinds 19, 20 and 21 null-check the integer argument, ignore its value and return
            // EmptyListHolder.INSTANCE, -1 and null respectively.
            case 19: {
                ((Integer)value).getClass();
                return EmptyListHolder.INSTANCE;
            }
            case 20: {
                ((Integer)value).getClass();
                return -1;
            }
            case 21: {
                ((Integer)value).getClass();
                return null;
            }
            case 22: {
                return Unit.INSTANCE;
            }
            case 23: {
                List ids = (List)value;
                // Same two-number unpacking as kind 18, but builds an IntPairArgs.
                return new IntPairArgs(((Number)ids.get(0)).intValue(), ((Number)ids.get(1)).intValue());
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                ScoreData score = (ScoreData)value;
                score.getClass();
                // Returns the score's points after a null check on the score.
                return score.points;
            }
            default: {
                // Every kind not listed above ends here. It returns true only when the record's
                // product id equals the given string.
                LicenseRecord record = (LicenseRecord)value;
                record.getClass();
                if(ComposeUtils.objectsEqual(record.productId, "full_app_unlock_cmrt")) {
                    LicenseState unlockState = UnlockRegistry.CURRENT;
                    LicenseState purchaseState = PurchaseRegistry.CURRENT;
                    matched = true;
                }

                return Boolean.valueOf(matched);
            }
        }
    }

    /**
     * This constructor and the next one store the given kind unchanged; the owner argument is
     * ignored.
     */
    public MultiFunction(byte kind) {
        this.kind = kind;
    }

    public MultiFunction(Object owner, byte kind) {
        this.kind = kind;
    }
}
