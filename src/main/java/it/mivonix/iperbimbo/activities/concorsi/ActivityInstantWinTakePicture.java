/*
 * Captures a photo for an instant-win contest, lets the user position it in the frame, and submits
 * it with the store and contest ids. The camera app writes into a file made by createImageFile,
 * whose path is kept in mCurrentPhotoPath. After a successful capture the screen switches to
 * review mode and the action button changes from taking a picture to sending. On send, the framed
 * layout is rendered to a bitmap that overwrites that file. The file is uploaded as multipart and,
 * on success, passed with the contest and the server response to ActivityInstantWinPrize. Camera
 * and storage permissions are checked before every capture.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.InstantWinResponse;
import it.mivonix.iperbimbo.databinding.ActivityInstantWinTakePictureBinding;
import it.mivonix.iperbimbo.util.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ActivityInstantWinTakePicture extends BaseActivity {

    /**
     * Request codes that keep the camera result and the two permission requests apart; the
     * rationale dialogs reuse the permission codes.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int CAMERA_PERMISSION_REQUEST_CODE = 11;
    static final int STORAGE_PERMISSION_REQUEST_CODE = 12;

    Toolbar toolbar;
    TextView textViewHeader;
    ImageView imageViewFoto;
    TextView textViewAction;
    LinearLayout layoutScattaDiNuovo;
    LinearLayout layoutHint;
    ConstraintLayout layoutFoto;
    ImageView imageViewCornice;
    TextView textViewScattaDiNuovo;


    private Concorso mConcorso;
    private Integer mPuntoVenditaId;
    /**
     * Set only by createImageFile, just before the camera is launched; it is read after the
     * capture, on send, and when opening the prize screen.
     */
    private String mCurrentPhotoPath; // path immagine scattata
    /**
     * Becomes true only after a capture returns RESULT_OK; together with a non-null path it makes
     * onActionClicked send instead of capture.
     */
    private boolean fotoScattata = false;
    private ActivityInstantWinTakePictureBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public static final String KEY_PUNTO_VENDITA = "key_punto_vendita";
    public static final String KEY_ID_FILIALE = "key_id_filiale";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantWinTakePictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        textViewHeader = binding.textViewHeader;
        imageViewFoto = binding.imageViewFoto;
        textViewAction = binding.textViewAction;
        layoutScattaDiNuovo = binding.layoutScattaDiNuovo;
        layoutHint = binding.layoutHint;
        layoutFoto = binding.layoutFoto;
        imageViewCornice = binding.imageViewCornice;
        textViewScattaDiNuovo = binding.textViewScattaDiNuovo;
        textViewScattaDiNuovo.setOnClickListener(view -> OnScattaDiNuovo());
        textViewAction.setOnClickListener(view -> onActionClicked());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears any earlier listener, then attaches an ImageMatrixTouchHandler so that touches on
        // the photo drive its image matrix.
        imageViewFoto.setOnTouchListener(null); // reset
        imageViewFoto.setOnTouchListener(new ImageMatrixTouchHandler(this));
        mConcorso = new Gson().fromJson(getIntent().getStringExtra("key_concorso"), Concorso.class);
        // Store id from the previous screen, or 0 if the extra is missing.
        mPuntoVenditaId = getIntent().getIntExtra(KEY_ID_FILIALE, 0);
        // Recreated while the camera app was in front: the photo goes to the file chosen before.
        if (savedInstanceState != null) mCurrentPhotoPath = savedInstanceState.getString("key_photo_path");

        // The remote frame is loaded only when the contest has a non-empty URL. The bundled
        // cornice drawable is shown while it loads and stays if the load fails.
        if(mConcorso.getDesUrlImageCornice() != null && !mConcorso.getDesUrlImageCornice().isEmpty()) {
            Glide.with(this)
                    .load(mConcorso.getDesUrlImageCornice())
                    .apply(RequestOptions.errorOf(R.drawable.cornice)
                            .placeholder(R.drawable.cornice))
                    .into(imageViewCornice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_photo_path", mCurrentPhotoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the screen unchanged; the path check covers the case where no
        // file was ever created.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && (mCurrentPhotoPath != null)) {
            fotoScattata = true;
            // A new handler replaces the old one for the newly loaded image.
            imageViewFoto.setOnTouchListener(new ImageMatrixTouchHandler(this));
            galleryAddPic();
            layoutScattaDiNuovo.setVisibility(View.VISIBLE);
            layoutHint.setVisibility(View.VISIBLE);
            textViewHeader.setText("Ecco la tua foto");
            textViewAction.setText("Invia");
            File imgFile = new  File(mCurrentPhotoPath);
            Glide.with(this)
                    .load(imgFile)
                    .into(imageViewFoto);
        }
    }

    void OnScattaDiNuovo() {
        takePicture();
    }

    /**
     * Camera permission is checked first, then storage, and the camera is launched only when both
     * are granted. For a missing permission, shouldShowRequestPermissionRationale decides between
     * the explanatory dialog and a direct request.
     */
    private void takePicture() {
        if(PermissionUtils.canAccessCamera(this)) {
            if (PermissionUtils.canAccessStorage(this)) {
                dispatchTakePictureIntent();
            } else {
                if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    showStoragePermissionRationale();
                else
                    askForStoragePermission(STORAGE_PERMISSION_REQUEST_CODE);
            }
        }
        else {
            if(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                showCameraPermissionRationale();
            else
                askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile also stores the path in mCurrentPhotoPath. On IOException
                // photoFile stays null and the camera is not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority has to match the FileProvider declared in the manifest. The camera
                // app gets this content URI instead of a raw path and writes the full-size image
                // into the file.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "it.mivonix.iperbimbo",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * The same button captures before the first successful photo and sends afterwards; both
     * conditions are needed because the path is set before the camera returns.
     */
    void onActionClicked() {
        if(fotoScattata && (mCurrentPhotoPath != null))
            callInvia();
        else
            takePicture();
    }

    /**
     * Asks the media scanner to index the file through its content URI; it runs after a capture
     * and again after the framed image overwrites the file.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(mCurrentPhotoPath);
        Uri contentUri = FileProvider.getUriForFile(this,
                "it.mivonix.iperbimbo",
                file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void callInvia() {
        // Captures what layoutFoto currently draws, including how the user zoomed and moved the
        // photo, and writes it over the captured file.
        Bitmap pictureBitmap = loadBitmapFromView(layoutFoto);
        try (FileOutputStream out = new FileOutputStream(mCurrentPhotoPath)) {
            // Written as JPEG, matching the file's .jpg name and the media type sent. If writing
            // fails, the error is only printed and the upload continues with whatever the file
            // contains.
            pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        galleryAddPic();



        File file = new File(mCurrentPhotoPath);

        // Create a request body with file and image media type
        Uri contentUri = FileProvider.getUriForFile(this,
                "it.mivonix.iperbimbo",
                file);
        MediaType mediaType;
        try {
            // The type is looked up through the content resolver for the FileProvider URI. If that
            // throws, the request body is built with a null media type.
            mediaType = MediaType.parse(getContentResolver().getType(contentUri));
        } catch (Exception e) {
            e.printStackTrace();
            mediaType = null;
        }

        RequestBody fileReqBody = null;
        try {
            fileReqBody = RequestBody.create(mediaType, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Create MultipartBody.Part using file request-body,file name and part name
        MultipartBody.Part part = MultipartBody.Part.createFormData("",file.getName(),fileReqBody);

        Integer IDConcorso = mConcorso.getPrgConcorso();
        // Both ids are sent as plain form fields. For example, a store id that fell back to 0 is
        // sent as "0".
        RequestBody IDAffiliato = RequestBody.create(MultipartBody.FORM, String.valueOf(mPuntoVenditaId));
        RequestBody idCont = RequestBody.create(MultipartBody.FORM, String.valueOf(IDConcorso));
        showLoading();
        // Uses the token-authenticated API. Results arrive on the main thread, and the loading
        // indicator is hidden on both the success path and the error path.
        compositeDisposable.add(getApisWithToken().partecipaConcorso(IDAffiliato, idCont, part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<InstantWinResponse>>() {
                    @Override public void accept(Response<InstantWinResponse> response) throws Exception {
                        hideLoading();
                        int code = response.code();
                        // On 200 the response and the contest are serialized to JSON and handed,
                        // with the local photo path, to the prize screen. This activity is not
                        // finished and stays on the back stack.
                        if(code == 200) {
                            InstantWinResponse instantWinResponse = response.body();
                            Gson gson = new Gson();
                            String responseString = gson.toJson(instantWinResponse, InstantWinResponse.class);
                            String concorsoString = gson.toJson(mConcorso, Concorso.class);
                            Intent intent = new Intent(ActivityInstantWinTakePicture.this, ActivityInstantWinPrize.class);
                            intent.putExtra("key_picture", mCurrentPhotoPath);
                            intent.putExtra("key_concorso", concorsoString);
                            intent.putExtra("key_contest_response", responseString);
                            startActivity(intent);
                        }
                        else {
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Failures are split by isConnected: without a connection the
                        // no-connection message is shown, otherwise the generic error.
                        if(isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    public void askForStoragePermission(int requestCode) {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    public void askForCameraPermission(int requestCode) {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, requestCode);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel closes it, and the positive
     * button repeats the permission request with the same code.
     */
    public void showCameraPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.foto_permission_rationale);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton("Concedi permesso", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    public void showStoragePermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.storage_permission_rationale);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton("Concedi permesso", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                askForStoragePermission(STORAGE_PERMISSION_REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the created file
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Turns on the view's drawing cache and takes a bitmap from it with Bitmap.createBitmap before
     * turning the cache off again. The view must already be laid out with a non-zero size, or
     * there is no cache to read.
     */
    public static Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    @Override
    protected void onDestroy() {
        // A request still running is dropped, so its reply does not reach this closed screen.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
