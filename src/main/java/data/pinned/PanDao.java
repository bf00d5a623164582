/*
 * Reads every predefined pan as observable data and writes back a single pan.
 */
package data.pinned;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface PanDao {
   LiveData<List<Pan>> getPans();

   void updatePan(Pan pan);
}
