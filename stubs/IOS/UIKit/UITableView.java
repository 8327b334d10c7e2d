/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are UITableViewCells of the registered class, bound by the datasource; taps on a
 * row go to the delegate.
 */
public class UITableView extends ListView {

    public Adapter adapter = new Adapter();
    Class<? extends UITableViewCell> cellClass;
    UITableViewCellDatasource datasource;
    UITableViewCellDelegate delegate;

    public UITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void registerClass(Class<? extends UITableViewCell> cellClass) {
        this.cellClass = cellClass;
    }

    public void setDatasource(UITableViewCellDatasource datasource) {
        this.datasource = datasource;
    }

    public void setDelegate(UITableViewCellDelegate delegate) {
        this.delegate = delegate;
    }

    public void reload() {
        adapter.notifyDataSetChanged();
    }

    public interface UITableViewCellDatasource {
        UITableViewCell tableViewCell(UITableViewCell cell, Object object);
    }

    public interface UITableViewCellDelegate {
        void tableViewCellDidSelected(UITableViewCell cell, Object object);

        void tableViewCellLongPressed(UITableViewCell cell, Object object);
    }

    public class Adapter extends BaseAdapter {

        public List<Object> listOfObject = new ArrayList<>();

        @Override
        public int getCount() {
            return listOfObject.size();
        }

        @Override
        public Object getItem(int position) {
            return listOfObject.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UITableViewCell cell;
            try {
                // A recycled row view is handed to the cell, which then inflates nothing.
                cell = cellClass.getConstructor(LayoutInflater.class, ViewGroup.class, View.class)
                        .newInstance(LayoutInflater.from(getContext()), parent, convertView);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            final Object object = listOfObject.get(position);
            cell.position = position;
            datasource.tableViewCell(cell, object);
            // Listeners on the row itself, since a button in a row keeps the list's item clicks away.
            cell.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.tableViewCellDidSelected(cell, object);
                }
            });
            cell.view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    delegate.tableViewCellLongPressed(cell, object);
                    return true;
                }
            });
            return cell.view;
        }
    }
}
