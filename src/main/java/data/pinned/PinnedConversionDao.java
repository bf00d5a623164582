/*
 * Suspend-style access to pinned conversions. Each method takes a Continuation and returns either
 * its result or the coroutine-suspended marker.
 */
package data.pinned;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PinnedConversionDao {
   Object deleteConversion(PinnedConversion conversion, Continuation<? super Unit> continuation);

   Object getAllConversions(Continuation<? super List<PinnedConversion>> continuation);

   Object updateConversion(PinnedConversion conversion, Continuation<? super Unit> continuation);

   Object insertConversion(PinnedConversion conversion, Continuation<? super Unit> continuation);
}
