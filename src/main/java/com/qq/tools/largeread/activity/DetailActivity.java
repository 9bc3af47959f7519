/*
 * Shows one record passed in through the launching intent, filling a different set of views
 * depending on an integer type extra. The model arrives as the serializable "data" extra. Type 0
 * fills the title, author, content and translation fields; type 1 reveals the name section, type 2
 * the team section, and type 3 the plain content view.
 */
package com.qq.tools.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.tools.largeread.model.BaseModel;

import com.qq.tools.largeread.R;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        findViewById(R.id.iv_detail_back).setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvTitleDetail = findViewById(R.id.tv_title_detail);
        TextView tvAuthor = findViewById(R.id.tv_author);
        TextView tvTitleContent = findViewById(R.id.tv_titile_content);
        TextView tvTitleTranslation = findViewById(R.id.tv_titile_translation);

        LinearLayout layoutName = findViewById(R.id.layout_name);
        TextView tvNameContent = findViewById(R.id.tv_name_content);

        LinearLayout layoutTeam = findViewById(R.id.layout_team);
        TextView tvSite = findViewById(R.id.tv_site);
        TextView tvIntro = findViewById(R.id.tv_intro);
        TextView tvRepresentative = findViewById(R.id.tv_representative);

        TextView tvContent = findViewById(R.id.tv_content);

        Intent intent = getIntent();
        // If the extra is missing, model is null and no view is filled.
        BaseModel model = (BaseModel) intent.getSerializableExtra("data");
        // The default -1 matches no case, so without a type extra the layout stays as inflated
        // even when a model is present.
        int type = intent.getIntExtra("type", -1);

        if (model != null) {
            switch (type) {
                case 0:
                    tvTitle.setText(model.getTitle());
                    // Type 0 shows the title both in the header and in the detail block.
                    tvTitleDetail.setText(model.getTitle());
                    tvAuthor.setText(model.getAuthor());
                    tvTitleContent.setText(model.getContent());
                    tvTitleTranslation.setText(model.getTranslation());
                    break;
                case 1:
                    layoutName.setVisibility(View.VISIBLE);
                    tvTitle.setText(model.getName());
                    tvNameContent.setText(model.getContent());
                    break;
                case 2:
                    // Type 2 leaves the header title unset; its fields are site, intro and
                    // representative.
                    layoutTeam.setVisibility(View.VISIBLE);
                    tvSite.setText(model.getSite());
                    tvIntro.setText(model.getIntro());
                    tvRepresentative.setText(model.getRepresentative());
                    break;
                case 3:
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(model.getContent());
                    break;
            }
        }
    }
}
