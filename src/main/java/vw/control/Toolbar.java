/*
 * Builds a toolbar control when constructed: a RelativeLayout holding a LinearLayout row of button
 * views, which is then attached to the map's container. An HbButton comes first, followed by each
 * ToolButton of the given collection in order, all sharing the same layout params. setVertical
 * switches the row to a column.
 */
package vw.control;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Vworld2DAPI.R;

import vw.Collection;
import vw.Map;

public class Toolbar extends Collapsible
{
  Collection<ToolButton> buttons;
  public boolean vertical = false;

  public Toolbar (final Map map, final Collection<ToolButton> buttons)
  {
    super(map);

    ViewGroup container = map.getContainer();
    rl = new RelativeLayout(container.getContext());
    rl.removeAllViews();
    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    relativeParams.addRule(RelativeLayout.RIGHT_OF);

    rl.setLayoutParams(relativeParams);
    rl.setId(R.drawable.test_bar);

    ll = new LinearLayout(container.getContext());
    ll.removeAllViews();
    // toolButton is reused as a cursor, so after the loop it refers to the last button of the
    // collection, or to the HbButton if the collection is empty.
    toolButton = new HbButton(map);
    toolButton.rl.setLayoutParams(params);
    ll.addView(toolButton.rl);
    for (int i=0; i<buttons.getArray().size(); i++)
    {
      toolButton = buttons.getArray().get(i);
      toolButton.rl.setLayoutParams(params);
      ll.addView(toolButton.rl);
    }

    rl.addView(ll);
    container.addView(rl);
  }

  public void setVertical ()
  {
    ll.setOrientation(LinearLayout.VERTICAL);
  }
}
