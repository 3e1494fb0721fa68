/*
 * Opens the flow screen directly and checks that it holds the table view and a list of flow rows,
 * one of which is an order income row.
 */
package com.dalrilia.jingweidriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.view.TableView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void showsTableAndFlowRows() {
        FlowActivity flow = Host.start(FlowActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class));
        assertTrue(flow.findViewById(R.id.myfFlowDetail) instanceof TableView);
        RecyclerView rows = flow.findViewById(R.id.myfRecycler);
        // The expected count of 26 is tied to the rows the test server returns for this screen.
        assertEquals(26, rows.getAdapter().getItemCount());
        List<String> texts = Host.texts(rows);
        assertTrue(texts.toString(), texts.contains("订单收入"));
    }
}
